/*
 * Gson-filled record in which many JSON keys differ from the field names; for example, customer
 * fills name, lp fills house and state fills step, while state_id is read as an int. All other
 * values are strings.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class ServiceReportSettingBean {
    public String sex;
    public String age;
    @SerializedName("customer")
    public String name;
    public String purpose;
    @SerializedName("payment_type")
    public String pay_type;
    /**
     * class is a Java keyword, so this key lands in a field named type.
     */
    @SerializedName("class")
    public String type;
    public int state_id;
    @SerializedName("for_purchasing")
    public String limit_buy;
    public String limit_credit;
    @SerializedName("resistances")
    public String resistant;
    public String work;
    @SerializedName("family_member")
    public String family;
    @SerializedName("lp")
    public String house;
    public String area;
    @SerializedName("phone")
    public String tel;
    public String demand_area;
    @SerializedName("ask_emphases")
    public String search_focus;
    @SerializedName("regtime")
    public String date;
    @SerializedName("content")
    public String remark;
    @SerializedName("jibie")
    public String level;
    public String id;
    public String flag;
    @SerializedName("state")
    public String step;
}
