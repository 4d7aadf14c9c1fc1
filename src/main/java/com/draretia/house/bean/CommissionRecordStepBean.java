/*
 * Item type of CommissionRecordBean.progress, with the key sh filling content.
 */
package com.draretia.house.bean;

import com.google.gson.annotations.SerializedName;

public class CommissionRecordStepBean {
    /**
     * Argument order is addtime, content, done, unlike the field order.
     */
    public CommissionRecordStepBean(String addtime, String content, String done) {
        this.content = content;
        this.done = done;
        this.addtime = addtime;
    }

    public String addtime;
    public String done;
    @SerializedName("sh")
    public String content;

}
