/*
 * Full description of one building: address, price, developer, sales and property details, map
 * data, tags, a price list and an attached coupon. Numbers and dates are held as strings, so
 * callers must parse them before doing any arithmetic.
 */
package com.draretia.house.bean;

import java.util.List;

/**
 * 楼盘描述
 */
public class HouseDescBean {

    public String fcznx;
    public String greening;
    public String id;
    public String csws;

    public String wygs;
    public String title;

    public String zdmj;
    public String address;
    public String price;

    public String ckcw;
    public String anid;

    /**
     * A list here, while HouseBean.flag is a single string.
     */
    public List<String> flag;

    public String yqx;
    public String tel;
    public String sales_address;
    public String kfs;
    public String jzmj;
    public String volume;
    public String kpsj;
    public String fwcq;
    public String jfsj;
    public String fwlx;
    public String zhs;
    public String lpmd;
    public String url;

    public String lpmdapp;
    public String map;
    public String flag_hot;//热推
    public String zxqk;//交付情况
    public String progress;//施工进度
    public String property_cost;//物业费
    public String cooperation_time;//合作时间 "a至b"
    /**
     * Held separately from the single price string above.
     */
    public List<String> prices;
    public String indexpic;
    public String sh;//审核状态

    /**
     * The only nested object in this bean; every other field is a string or a list of strings.
     */
    public CouponBean coupon;//优惠

}
