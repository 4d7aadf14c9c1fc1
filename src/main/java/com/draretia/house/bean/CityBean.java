/*
 * City name with its pinyin, both passed to the constructor.
 */
package com.draretia.house.bean;

public class CityBean {

    public String city;
    public String pinyin;

    public CityBean(String city,String pinyin) {
        this.city = city;
        this.pinyin = pinyin;
    }
}
