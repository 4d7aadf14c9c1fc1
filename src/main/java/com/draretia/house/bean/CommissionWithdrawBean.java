/*
 * Five public string fields, including amount and create_time, with no renaming.
 */
package com.draretia.house.bean;

public class CommissionWithdrawBean {
    public String uid, amount, create_time, state_name, type;
}
