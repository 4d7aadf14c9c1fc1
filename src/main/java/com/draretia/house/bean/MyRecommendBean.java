/*
 * Recommendation page data: referee picture, bonus and recommended users.
 */
package com.draretia.house.bean;

import java.util.List;

/**
 * 我的推荐人
 */
public class MyRecommendBean {

    public String referees_pic;
    public String bonus;//推荐佣金
    public List<MyRecommendUserBean> user;
}
