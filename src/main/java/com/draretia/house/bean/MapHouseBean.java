/*
 * Building marker data for a map: map, lp and id.
 */
package com.draretia.house.bean;

public class MapHouseBean {

    public String map;
    public String lp;
    public String id;


}
