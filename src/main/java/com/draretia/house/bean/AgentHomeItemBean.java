/*
 * One building entry on an agent's home page, with images, price and id.
 */
package com.draretia.house.bean;

public class AgentHomeItemBean {

    public String thumb;
    public String lp;
    public String price;
    public String s1;
    public String s2;
    public String indexpic;
    public String id;
}
