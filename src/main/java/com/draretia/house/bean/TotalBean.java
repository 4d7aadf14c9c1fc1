/*
 * Wraps one total, held as a string rather than a number.
 */
package com.draretia.house.bean;

public class TotalBean {
    public String total;
}
