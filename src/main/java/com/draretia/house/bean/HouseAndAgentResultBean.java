/*
 * Combined result holding lists of news, agents and ad pictures.
 */
package com.draretia.house.bean;

import java.util.List;

public class HouseAndAgentResultBean {

    public List<NewsBean> news;
    public List<AgentBean> agent;
    public List<HouseAdBean> ad_pic;

}
