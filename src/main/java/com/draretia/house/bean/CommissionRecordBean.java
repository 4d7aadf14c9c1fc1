/*
 * Gson-filled record whose fields are mostly renamed from JSON keys, so a field's Java name does
 * not tell its wire key: for example, status fills step and signing_price fills money_commission.
 * Each value is kept as a string, so any arithmetic on amounts needs parsing first. Two nested
 * lists carry CommissionRecordStepBean and CommissionStepBean items.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommissionRecordBean {
    public String id;
    public String uid;
    @SerializedName("realname")
    public String name;
    @SerializedName("mobile")
    public String tel;
    @SerializedName("lp")
    public String house;
    @SerializedName("issue_time")
    public String date_deal;
    @SerializedName("signing_time")
    public String date_sign;
    @SerializedName("signing_price")
    public String money_commission;
    @SerializedName("discount_commission")
    public String money_commission_discount;
    @SerializedName("signup_price")
    public String money_sign;
    @SerializedName("prepaid_price")
    public String money_commission_should;
    /**
     * Has no SerializedName, so only a key spelled money_commission_fact fills it.
     */
    public String money_commission_fact;
    @SerializedName("status")
    public String step;
    public String status_name;
    public String num;
    public String house_id;
    @SerializedName("is_invoice")
    public String provide_invoice;
    public String is_invoice_name;
    public List<CommissionRecordStepBean> progress;
    public List<CommissionStepBean> state;
}
