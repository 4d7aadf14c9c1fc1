/*
 * App update notice: the new version number and a link URL.
 */
package com.draretia.house.bean;

/**
 * 更新app
 */

public class EventUpdateBean {

    public String version_num;
    public String linkurl;

}
