/*
 * Gson record mapping the keys lp and address to house and area, with a list of
 * ContractImgItemBean entries.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContractManageBean {
    public String id;
    @SerializedName("lp")
    public String house;
    @SerializedName("address")
    public String area;
    public List<ContractImgItemBean> contracts;

}
