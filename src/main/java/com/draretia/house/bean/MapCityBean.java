/*
 * Map area entry: center, area, areaid and totals strings.
 */
package com.draretia.house.bean;

public class MapCityBean {

    public String center;
    public String area;
    public String totals;
    public String areaid;

}
