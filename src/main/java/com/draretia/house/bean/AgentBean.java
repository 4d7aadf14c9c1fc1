/*
 * Holder for one agent: id, real name, user image and ssgs.
 */
package com.draretia.house.bean;

public class AgentBean {

    public String id;
    public String realname;
    public String userimg;
    public String ssgs;

}
