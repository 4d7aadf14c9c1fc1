/*
 * Groups ContactBean rows under one location string; the constructor sets both fields.
 */
package com.draretia.house.bean;

import java.util.List;

public class CustomerStateBean {

    public String location;

    public List<ContactBean> contents;

    public CustomerStateBean(String location, List<ContactBean> contents) {
        this.location = location;
        this.contents = contents;
    }
}
