/*
 * One favorited house-style record with its building, user, image and VR link; isCancelCollection
 * defaults to false.
 */
package com.draretia.house.bean;

public class CollectionHouseStyleBean {

    public String house_type;
    public String house_id;
    public String userid;
    public String lp;
    public String vr_url;
    public String imagename;
    public String addtime;
    public boolean isCancelCollection = false;//true:取消收藏
}
