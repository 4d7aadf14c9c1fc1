/*
 * A single string url field, read under that name.
 */
package com.draretia.house.bean;

public class ServiceImgBean {
    public String url;
}
