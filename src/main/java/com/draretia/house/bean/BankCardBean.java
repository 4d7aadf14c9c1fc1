/*
 * Gson-mapped record whose JSON keys bank_name, account_num and pic_url fill the fields name, num
 * and icon.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class BankCardBean {
    public String id;
    public int type;
    @SerializedName("bank_name")
    public String name;
    public String uid, realname;
    @SerializedName("account_num")
    public String num;
    @SerializedName("pic_url")
    public String icon;
}
