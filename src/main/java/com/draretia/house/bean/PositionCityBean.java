/*
 * Pairs a name with a code, both strings, set through the constructor.
 */
package com.draretia.house.bean;

public class PositionCityBean {

    public String name, code;

    public PositionCityBean(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
