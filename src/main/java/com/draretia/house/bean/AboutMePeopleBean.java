/*
 * Plain holder of three public string fields with no logic.
 */
package com.draretia.house.bean;

public class AboutMePeopleBean {

    public String df;
    public String cj;
    public String bb;
}
