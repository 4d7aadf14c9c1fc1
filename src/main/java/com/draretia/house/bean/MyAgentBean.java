/*
 * Gson record where jibie, realname, userimg and username fill level, name, icon and account;
 * nickname, area, mobile, id and sex keep their names.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class MyAgentBean {
    public String nickname;
    public String area;


    public String mobile;
    public String id;
    @SerializedName("jibie")
    public String level;
    @SerializedName("realname")
    public String name;
    public String sex;
    @SerializedName("userimg")
    public String icon;
    @SerializedName("username")
    public String account;
}
