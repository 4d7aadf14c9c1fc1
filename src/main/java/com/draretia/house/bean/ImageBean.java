/*
 * Image entry with full picture, thumbnail and title.
 */
package com.draretia.house.bean;

public class ImageBean {

    public String pic;
    public String pic_thumb;
    public String pic_title;
}
