/*
 * Holds noncestr, sign and prepay_id, the last read from the key prepayid.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class RequestOrderBean {
    public String noncestr;
    @SerializedName("prepayid")
    public String prepay_id;
    public String sign;
}
