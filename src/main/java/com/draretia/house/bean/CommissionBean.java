package com.draretia.house.bean;

/**
 * price and prepaid are Strings, so any arithmetic must parse them first.
 */
public class CommissionBean {
    public String id;
    public String build_id;
    public String price;
    public String prepaid;
    public String remark;
    public String explain;
}
