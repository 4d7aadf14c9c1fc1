/*
 * Holds the logged-in user's fields as public strings, so callers can read and write them directly
 * as well as through the accessors. Only mobile, realname, userimg, ssgs, ssgs_id and area have
 * setters. The other fields are changed only through the public fields.
 */
package com.draretia.house.bean;

/**
 * The logged-in user as the server returns it from login. Kept by App as JSON.
 */
public class UserBean {

    /**
     * Read through getID, spelled with a capital D, not getId.
     */
    public String id;
    public String username;
    /**
     * Stored as the server sent it in the login reply; no code here hashes or clears it.
     */
    public String pwd;
    public String mobile;
    public String realname;
    public String userimg;
    public String ssgs;
    public String ssgs_id;
    public String area;
    public String jibie;
    public String md5id;
    public String url;
    public String state;

    public String getID() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPwd() {
        return pwd;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public String getSsgs() {
        return ssgs;
    }

    public void setSsgs(String ssgs) {
        this.ssgs = ssgs;
    }

    /**
     * ssgs_id has a setter but no getter here; it is read through the public field.
     */
    public void setSsgs_id(String ssgs_id) {
        this.ssgs_id = ssgs_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getJibie() {
        return jibie;
    }

    public String getMd5id() {
        return md5id;
    }

    public String getUrl() {
        return url;
    }

    public String getState() {
        return state;
    }
}
