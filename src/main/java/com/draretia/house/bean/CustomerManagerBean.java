/*
 * One customer record: customer and phone, building and house id, state, day and visit time, plus
 * anzy and anmobile.
 */
package com.draretia.house.bean;

public class CustomerManagerBean {

    public String customer;
    public String anzy;
    public String day;
    public String state;
    public String anmobile;
    public String go_off;//到访时间
    public String phone;
    public String id;
    public String lp;
    public String bl;
    public String title;
    public String house_id;
}
