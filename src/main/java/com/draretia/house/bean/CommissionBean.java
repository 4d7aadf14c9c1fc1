/*
 * Commission terms for one building, with prepaid amount, remarks and effective and abort times.
 * The no-argument constructor leaves every field null.
 */
package com.draretia.house.bean;

public class CommissionBean {
    public String id;
    public String build_id;
    public String price;
    public String prepaid;
    public String remark;
    public String explain;
    public String effect_time;
    public String abort_time;

    public CommissionBean() {
    }

    /**
     * Sets only price, explain and the two times; id, build_id, prepaid and remark stay null.
     * abort_time comes before effect_time in the argument order.
     */
    public CommissionBean(String price, String explain, String abort_time, String effect_time) {
        this.price = price;
        this.explain = explain;
        this.abort_time = abort_time;
        this.effect_time = effect_time;
    }
}
