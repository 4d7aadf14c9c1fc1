/*
 * Contact row: a person's real name, phone and the lp string.
 */
package com.draretia.house.bean;

public class ContactBean {

    public String realname;
    public String telphone;
    public String lp;
}
