/*
 * Name, type and an integer percent, all public and set directly.
 */
package com.draretia.house.bean;

public class CommissionSettingBean {
    public String name;
    public String type;
    public int percent;
}
