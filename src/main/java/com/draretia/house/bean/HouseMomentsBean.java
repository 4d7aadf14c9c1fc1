/*
 * One news post for a building, with its time, building id and total.
 */
package com.draretia.house.bean;

/**
 * 楼盘动态
 */
public class HouseMomentsBean {

    public String id;
    public String title;
    public String content;
    public String addtime;
    public String build_id;
    public String total;
}
