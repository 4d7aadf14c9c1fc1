/*
 * One building image or video entry, also reused to carry floor-plan info. The three constructors
 * fill sets of fields that do not overlap: none, the six floor-plan fields, or image name, type
 * name and house id.
 */
package com.draretia.house.bean;

/**
 * 楼盘图片信息
 */
public class HouseImageBean {

    public String imagename;
    public String details;//描述
    public String imgtype;//图片类型
    public String imgtype_name;//图片类型名称
    public String house_id;
    public String video_url;//视频地址
    public String aerial_url;//航拍地址
    /**
     * 户型图信息 (SetHouseStyleInfoActivity)
     */
    public String name, patten, parlor, area, bathroom, price;

    public HouseImageBean() {
    }

    /**
     * Fills only the floor-plan fields; the image, type and media fields stay null.
     */
    public HouseImageBean(String name, String patten, String parlor, String area, String bathroom, String price) {
        this.name = name;
        this.patten = patten;
        this.parlor = parlor;
        this.area = area;
        this.bathroom = bathroom;
        this.price = price;
    }

    /**
     * Image entry form; imgtype, details and both media URLs stay null.
     */
    public HouseImageBean(String imagename, String imgtype_name, String house_id) {
        this.imagename = imagename;
        this.imgtype_name = imgtype_name;
        this.house_id = house_id;
    }
}
