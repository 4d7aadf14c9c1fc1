/*
 * Gson-filled record in which most fields take short JSON keys through SerializedName, so the wire
 * key differs from the field name; regtime, id and identify are read under their own names. Every
 * value is a plain string.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class CustomerBean {
    public String regtime;
    public String id;
    public String identify;


    @SerializedName("realname")
    public String name;
    @SerializedName("phone")
    public String tel;

    @SerializedName("xb")
    public String sex;


    @SerializedName("xtbh")
    public String input_code;


    @SerializedName("qwmj")
    public String areaExpect;

    @SerializedName("qwjg")
    public String priceExpect;

    @SerializedName("bz")
    public String remark;

    @SerializedName("wxh")
    public String we_chat;
    @SerializedName("lrr")
    public String uploadMobile;

    @SerializedName("khjb")
    public String userLevel;

    @SerializedName("khly")
    public String userSource;
}
