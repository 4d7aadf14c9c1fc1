/*
 * Same fields as CollectionHouseStyleBean, minus vr_url and the cancel flag.
 */
package com.draretia.house.bean;

/**
 * 楼盘户型收藏
 */
public class CollectionStyleBean {

    public String house_type;
    public String house_id;
    public String userid;
    public String lp;
    public String imagename;
    public String addtime;
}
