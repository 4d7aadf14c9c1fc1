/*
 * Wraps the city string passed to its only constructor.
 */
package com.draretia.house.bean;

public class LocationBean {

    //当前定位城市
    public String city;

    public LocationBean(String city) {
        this.city = city;

    }
}
