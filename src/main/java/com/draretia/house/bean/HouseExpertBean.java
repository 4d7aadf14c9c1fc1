/*
 * House expert contact: real name and mobile number.
 */
package com.draretia.house.bean;

public class HouseExpertBean {

    public String realname;
    public String mobile;
}
