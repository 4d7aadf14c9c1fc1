/*
 * Holds three public string fields with no constructor or JSON key renaming.
 */
package com.draretia.house.bean;

public class BinkCardBean {
    public String id, name, card;
}
