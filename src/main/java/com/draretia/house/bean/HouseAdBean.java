/*
 * Advertisement entry: a picture and the url it points to.
 */
package com.draretia.house.bean;

public class HouseAdBean {


    public String pic;

    public String url;
}
