/*
 * Thirteen string fields read by their own JSON names, with no annotations or constructor, so Gson
 * sets each field directly.
 */
package com.draretia.house.bean;

public class MyStoreBean {
    public String status;
    public String realname;
    public String id;
    public String store_num;
    public String uid;
    public String area;
    public String name;
    public String facepic;
    public String level;
    public String address;
    public String service_category;
    public String mobile;
    public String detail;

}
