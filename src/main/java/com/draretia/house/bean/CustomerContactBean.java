/*
 * Gson record whose keys realname, xb, phone, wxh, ifjueze and jibie fill name, sex, tel, we_chat,
 * decision_maker and identify.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class CustomerContactBean {
    public String id;
    @SerializedName("realname")
    public String name;
    @SerializedName("xb")
    public String sex;
    @SerializedName("phone")
    public String tel;
    @SerializedName("wxh")
    public String we_chat;
    /**
     * The only int field; it stays 0 when the key is absent.
     */
    public int look_num;

    @SerializedName("ifjueze")
    public String decision_maker;

    @SerializedName("jibie")
    public String identify;
}
