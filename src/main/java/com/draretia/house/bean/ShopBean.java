/*
 * Holds shop_name and shop_code strings, read under those exact names.
 */
package com.draretia.house.bean;

public class ShopBean {
    public String shop_name,shop_code;
}
