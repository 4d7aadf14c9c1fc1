/*
 * Image slot whose JSON key pic fills url, plus an int status and an isFile flag.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class ContractImgItemBean {
    @SerializedName("pic")
    public String url;
    public int status;
    public boolean isFile;

    public ContractImgItemBean(String url, int status) {
        this.url = url;
        this.status = status;
    }

    public ContractImgItemBean(String url, int status, boolean isFile) {
        this.url = url;
        this.status = status;
        this.isFile = isFile;
    }

    /**
     * Leaves url null; this form and the two-argument form keep isFile false.
     */
    public ContractImgItemBean(int status) {
        this.status = status;
    }
}
