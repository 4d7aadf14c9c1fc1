/*
 * Stores two fresh agents and rewrites the first one's row so that its referrer is the second, the
 * agent logged in last. It then opens My Agents from the channel grid at position 2, checks that
 * the referred agent alone is listed, and checks that its detail shows sex, area and the labelled
 * rows.
 */
package com.draretia.house.main.service.agent;

import static com.draretia.house.main.service.ServiceScreens.fromGrid;
import static com.draretia.house.main.service.ServiceScreens.newAgent;
import static com.draretia.house.main.service.ServiceScreens.shows;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.service.ServiceChannelAdapter;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyAgentActivityTest extends Harness {

    @Test
    public void myAgentsListTheAgentsIReferredWithTheirDetail() {
        String referred = newAgent("13900005002", "下线经纪人");   // registered with me as referrer
        String me = newAgent("13900005001", "渠道经理");
        // The stored row is changed in place after insertion; the referrer is the later agent
        // because newAgent logs in each agent it creates, so the last one is the viewer.
        JsonObject row = server.store().find("users", "id", referred);
        row.addProperty("referrer", me);
        row.addProperty("sex", "女");
        row.addProperty("area", "良庆区");

        MyAgentActivity agents = fromGrid(new ServiceChannelAdapter(), 2, MyAgentActivity.class);
        shows(agents, "下线经纪人");
        RecyclerView list = agents.findViewById(R.id.rcv);
        // Exactly one row is expected: the referred agent.
        assertEquals(1, list.getAdapter().getItemCount());
        rowShowing(list, "下线经纪人").findViewById(R.id.lyt).performClick();
        MyAgentDetailActivity detail = follow(agents, MyAgentDetailActivity.class);
        shows(detail, "下线经纪人");
        assertEquals("女", text(detail, R.id.txt_sex));
        assertEquals("良庆区", text(detail, R.id.txt_area));
        // The detail list is read as alternating labels and values, in the order the screen lists
        // them.
        assertEquals(Arrays.asList("姓名", "下线经纪人", "昵称", "下线经纪人", "账号", "13900005002", "手机", "13900005002",
                "级别", "普通经纪人"), listed(detail.findViewById(R.id.rcv)));
    }
}
