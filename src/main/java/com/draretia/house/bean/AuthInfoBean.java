/*
 * Six public string fields, set directly, with no JSON key renaming.
 */
package com.draretia.house.bean;

public class AuthInfoBean {
    public String cardno, bank_card, pic1, pic2,account_name,address;
}
