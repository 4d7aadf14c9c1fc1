/*
 * One recommended user: invite time, real name, mobile and jibie.
 */
package com.draretia.house.bean;

public class MyRecommendUserBean {

    public String inv_time;
    public String realname;
    public String mobile;
    public String jibie;
}
