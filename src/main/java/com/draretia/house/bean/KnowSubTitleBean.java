/*
 * Sub-entry of a KnowBean, with id, picture and a selected flag.
 */
package com.draretia.house.bean;

public class KnowSubTitleBean {

    public String name;//知识库标题
    public boolean selected;
    public String id;
    public String indexpic;
}
