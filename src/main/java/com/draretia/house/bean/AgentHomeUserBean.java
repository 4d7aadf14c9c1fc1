/*
 * Profile of the agent shown on the agent home page, all as strings.
 */
package com.draretia.house.bean;

public class AgentHomeUserBean {

    public String realname;
    public String userimg;
    public String djs;
    public String ssgs;
    public String username;
    public String h5;
}
