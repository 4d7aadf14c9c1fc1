/*
 * Groups a list of city names under one index string; the constructor takes both.
 */
package com.draretia.house.bean;

import java.util.List;

public class CityIndexBean {

    public String index;
    public List<String> city;

    public CityIndexBean(String index, List<String> city) {
        this.index = index;
        this.city = city;
    }
}
