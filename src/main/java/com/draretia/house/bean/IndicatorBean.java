/*
 * Indicator state for one position, and whether it is selected.
 */
package com.draretia.house.bean;

public class IndicatorBean {

    public int position;
    public boolean selected;

    public IndicatorBean(int position, boolean selected) {
        this.position = position;
        this.selected = selected;
    }
}
