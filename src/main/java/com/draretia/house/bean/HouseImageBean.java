package com.draretia.house.bean;

/**
 * 楼盘图片信息
 */
public class HouseImageBean {

    /**
     * Image name plus type code and label; all Strings, null until assigned.
     */
    public String imagename;
    public String details;//描述
    public String imgtype;//图片类型
    public String imgtype_name;//图片类型名称
}
