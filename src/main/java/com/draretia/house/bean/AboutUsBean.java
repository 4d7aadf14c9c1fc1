/*
 * Holder for about-us data: tel, v and info strings.
 */
package com.draretia.house.bean;

public class AboutUsBean {

    public String tel;
    public String v;
    public String info;

}
