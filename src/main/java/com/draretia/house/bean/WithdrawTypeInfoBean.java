/*
 * Five strings; the short constructor leaves account and username null.
 */
package com.draretia.house.bean;

public class WithdrawTypeInfoBean {
    public String name, type, id, account, username;

    /**
     * Argument order is name, id, type, unlike the field order; both constructors share this
     * order.
     */
    public WithdrawTypeInfoBean(String name, String id, String type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public WithdrawTypeInfoBean(String name, String id, String type, String account, String username) {
        this.name = name;
        this.id = id;
        this.account = account;
        this.type = type;
        this.username = username;
    }
}
