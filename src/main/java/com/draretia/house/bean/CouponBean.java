/*
 * Coupon attached to HouseDescBean: its text content and coupon id.
 */
package com.draretia.house.bean;

public class CouponBean {

    public String content;
    public String coupon_id;
}
