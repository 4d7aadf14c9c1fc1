/*
 * Floor plan of a building, with image, VR link, area and layout text.
 */
package com.draretia.house.bean;

/**
 * 楼盘户型
 */
public class HouseStyleBean {

    public static final String HOUSE_STYLE_COLLECT = "1";//已收藏
    public static final String HOUSE_STYLE_UN_COLLECT = "2";//未收藏

    public String lxzh;
    public String dkze;

    /*户型图对应*/
    public String id;
    public String imgtype;
    public String imgtype_name;
    public String house_id;
    public String img_title;//户型图标题
    public String vr_url;//vr地址
    public String roomCount;//几室几厅几厨
    public String area;
    public String pattern;//户型内容描述
    public String sf;
    public String situation;
    public String yg;
    /**
     * A String, so test it against HOUSE_STYLE_COLLECT or HOUSE_STYLE_UN_COLLECT with equals
     * rather than ==.
     */
    public String collection_status;//收藏状态:  1收藏  2.未收藏

    public String imagename;
}
