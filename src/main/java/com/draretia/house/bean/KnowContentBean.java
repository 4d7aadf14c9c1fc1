/*
 * One knowledge article: title, content, link, time, category id, thumbnail, copyfrom and daodu.
 */
package com.draretia.house.bean;

public class KnowContentBean {

    public String linkurl;
    public String title;
    public String content;
    public String addtime;
    public String catid;
    public String copyfrom;
    public String daodu;

    public String thumb;
}
