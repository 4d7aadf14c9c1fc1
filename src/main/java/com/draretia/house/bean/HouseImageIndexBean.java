/*
 * Groups a building's images under one title; the constructor sets both fields.
 */
package com.draretia.house.bean;

import java.util.List;

/**
 * 楼盘图片索引
 */
public class HouseImageIndexBean {

    public String title;//楼盘图片索引表头

    public List<HouseImageBean> urls;//地址

    public HouseImageIndexBean(String title, List<HouseImageBean> urls) {
        this.title = title;
        this.urls = urls;
    }
}
