/*
 * User search result: real name and user image.
 */
package com.draretia.house.bean;

public class SearchUserBean {

    public String realname;
    public String userimg;
}
