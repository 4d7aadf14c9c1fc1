/*
 * Wraps a single int resultCode, set through the constructor and publicly writable.
 */
package com.draretia.house.bean;

public class PayResultBean {
    public int resultCode;

    public PayResultBean(int resultCode) {
        this.resultCode = resultCode;
    }
}
