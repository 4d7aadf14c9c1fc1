/*
 * Detail page data for one building: its description plus lists of commissions, news, floor plans
 * and images, and the report notes.
 */
package com.draretia.house.bean;

import java.util.List;

/**
 * 楼盘详情
 */
public class HouseDetailBean {

    public HouseDescBean content;
    public List<CommissionBean> commission;
    public List<HouseMomentsBean> build_news;
    public List<HouseStyleBean> house_style;
    public List<HouseImageBean> house_all;

    /*
    报备须知
     */
    public String prepaid;
    public String remark;

}
