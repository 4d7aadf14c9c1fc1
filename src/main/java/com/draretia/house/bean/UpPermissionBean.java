/*
 * Four string fields plus an int level, all set directly.
 */
package com.draretia.house.bean;

public class UpPermissionBean {
    public String levelName,price,margin,service;
    public int level;
}
