/*
 * Row data for a recommended user. The constructor sets all four string fields in one call, taking
 * them in the order name, date, tel, level.
 */
package com.draretia.house.bean;

public class BeCommendUserBean {
    public String userName;
    public String date;
    public String tel;
    public String level;

    public BeCommendUserBean(String userName, String date, String tel, String level) {
        this.userName = userName;
        this.date = date;
        this.tel = tel;
        this.level = level;
    }
}
