/*
 * Holds three amounts as strings; Gson maps can_amount, prepaid_amount and unpaid_amount onto
 * withdraw_can, withdraw_deal and withdraw_un.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class CommissionBalanceBean {
    @SerializedName("can_amount")
    public String withdraw_can;
    @SerializedName("prepaid_amount")
    public String withdraw_deal;
    @SerializedName("unpaid_amount")
    public String withdraw_un;
}
