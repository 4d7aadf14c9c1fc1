/*
 * Item type of CommissionRecordBean.state: a status and its status_name, both strings.
 */
package com.draretia.house.bean;

public class CommissionStepBean {
    public CommissionStepBean(String status, String status_name) {
        this.status = status;
        this.status_name = status_name;
    }

    public String status;
    public String status_name;
}
