/*
 * Agent home page data: the agent's building list plus the agent's own info.
 */
package com.draretia.house.bean;

import java.util.List;

public class AgentHomeBean {

    public List<AgentHomeItemBean> agent_build;
    public AgentHomeUserBean ainfo;
}
