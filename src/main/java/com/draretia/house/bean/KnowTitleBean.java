/*
 * Title with its selected state, both passed to the constructor.
 */
package com.draretia.house.bean;

public class KnowTitleBean {

    public String title;
    public boolean selected;

    public KnowTitleBean(String title,boolean selected){
        this.title = title;
        this.selected = selected;
    }
}
