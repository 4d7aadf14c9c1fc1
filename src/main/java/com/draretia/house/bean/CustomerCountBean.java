/*
 * Three string fields, total, name and khjb, read by their own names.
 */
package com.draretia.house.bean;

public class CustomerCountBean {
    public String total;
    public String name;
    public String khjb;
}
