/*
 * Gson record renaming realname to name and create_time to date; type and content keep their keys.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class ReportFollowBean {
    public String type;
    @SerializedName("realname")
    public String name;
    public String content;
    @SerializedName("create_time")
    public String date;
}
