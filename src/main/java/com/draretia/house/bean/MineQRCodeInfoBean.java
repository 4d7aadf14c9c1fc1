/*
 * Content, size, color, location and url, each kept as a string.
 */
package com.draretia.house.bean;

public class MineQRCodeInfoBean {
    public String content;
    public String size;
    public String color;
    public String location;
    public String url;
}
