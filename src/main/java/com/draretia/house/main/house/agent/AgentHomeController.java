/*
 * Builds the agent home list as an Epoxy adapter. It adds one header model for the agent's info,
 * then one item model per entry in agent_build, all in the constructor.
 */
package com.draretia.house.main.house.agent;

import com.airbnb.epoxy.EpoxyAdapter;
import com.draretia.house.App;
import com.draretia.house.bean.AgentHomeBean;
import com.draretia.house.bean.AgentHomeItemBean;
import com.draretia.house.util.DensityUtils;

public class AgentHomeController extends EpoxyAdapter {

    public AgentHomeController(AgentHomeBean agentHomeBean) {

        enableDiffing();

        // Two columns share the screen width minus DensityUtils.toPx(25.0F). For example, a 1080px
        // screen where that call returns 75 gives (1080-75)/2 = 502.5px per image.
        float width = (App.getScreenWidth() - DensityUtils.toPx(25.0F)) / 2F;

        addModel(new AgentHomeHeadModelBuilder().setUserBean(agentHomeBean.ainfo));
        // A null agent_build throws here; an empty list leaves only the header.
        for (AgentHomeItemBean itemBean : agentHomeBean.agent_build) {
            addModel(new AgentHomeItemModelBuilder()
                    .setItemBean(itemBean)
                    .setImgWidth(width));
        }

    }


}
