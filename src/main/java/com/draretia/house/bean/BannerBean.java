/*
 * Holder for one banner entry; both fields are plain public strings.
 */
package com.draretia.house.bean;

public class BannerBean {

    /**
     * 图片地址
     */
    public String pic;

    /**
     * 链接
     */
    public String linkurl;

}
