/*
 * Building summary for lists and search, with price, tags, VR link and status flags, all kept as
 * strings. It implements the KeepBean marker interface.
 */
package com.draretia.house.bean;

/**
 * 楼盘信息
 */
public class HouseBean implements KeepBean {

    public String id;
    public String title;
    public String img;
    public String address;
    public String disc;
    public String price;
    public String tag;
    public String vr;
    public String flag;
    public String flag_hot;//是否是热推
    public String yongjin;
    public String lpmdapp;
    public String pattern;
    public String ch88h;
    public String level;
    public String iscanreport;//是否可以报备
    /**
     * Unlike the other fields, this one is a boolean that the screen sets rather than a string.
     */
    public boolean isSelected;//搜索选择模式下是否已选
}
