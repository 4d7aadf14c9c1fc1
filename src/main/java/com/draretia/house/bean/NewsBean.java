/*
 * One news item with thumbnails, title, author, time and link.
 */
package com.draretia.house.bean;

public class NewsBean {

    public String thumb;
    public String title;
    public String author;
    public String daodu;
    public String twonews_pic;
    public String addtime;
    public String linkurl;



}
