/*
 * Carries one int position, stored in mPosition by the constructor.
 */
package com.draretia.house.bean;

public class SelectPageBean {
    public SelectPageBean(int position) {
        mPosition = position;
    }

    public int mPosition;
}
