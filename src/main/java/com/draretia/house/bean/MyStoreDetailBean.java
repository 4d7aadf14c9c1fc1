/*
 * Eight string fields, all filled by the one constructor.
 */
package com.draretia.house.bean;

public class MyStoreDetailBean {
    public String name,area,detail,name_user,tel,scale,service_type,icon;

    /**
     * Arguments map by position to the fields in declaration order; swapping two strings compiles
     * but mislabels the data.
     */
    public MyStoreDetailBean(String name, String area, String detail, String name_user, String tel, String scale, String service_type, String icon) {
        this.name = name;
        this.area = area;
        this.detail = detail;
        this.name_user = name_user;
        this.tel = tel;
        this.scale = scale;
        this.service_type = service_type;
        this.icon = icon;
    }
}
