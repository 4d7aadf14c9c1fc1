/*
 * Gson record renaming owner_name, deal_type, deal_time and detail to name, type, date and
 * content; all are strings.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class FollowRecordBean {
    @SerializedName("owner_name")
    public String name;
    @SerializedName("deal_type")
    public String type;
    @SerializedName("deal_time")
    public String date;
    @SerializedName("detail")
    public String content;
}
