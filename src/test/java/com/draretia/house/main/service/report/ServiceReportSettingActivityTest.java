/*
 * Seeds a house owned by a new manager agent and three reports on it in the test server's store.
 * It then opens the channel report screen from the service grid and drives one report through
 * search, change, profile edit and a visit. report() writes the rows, tab() finds a status page's
 * list by its bundle_index argument, and count() reads a counter's text. The steps must run in
 * this order, because each waitFor checks counts that the step before it changed. The later
 * asserts read the JsonObject that insert returned for 甲, so they see the server's updates through
 * it.
 */
package com.draretia.house.main.service.report;

import static com.draretia.house.main.service.ServiceScreens.confirm;
import static com.draretia.house.main.service.ServiceScreens.fromGrid;
import static com.draretia.house.main.service.ServiceScreens.newAgent;
import static com.draretia.house.main.service.ServiceScreens.shows;
import static com.draretia.house.main.service.ServiceScreens.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.service.ServiceDeveloperAdapter;
import com.draretia.house.main.service.report.record.CustomerRecordActivity;
import com.draretia.house.main.service.report.record.FollowRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiceReportSettingActivityTest extends Harness {

    /** A report of a customer on the house, in a state. */
    private static JsonObject report(String houseId, String customer, String phone, String state) {
        JsonObject report = new JsonObject();
        // Each pair is a property name and its value; only house_id, customer, phone and state
        // differ between calls, and the rest are fixed sample values.
        for (String[] field : new String[][]{{"uid", "1"}, {"house_id", houseId}, {"lp", "渠道测试楼盘"}, {"customer", customer},
                {"phone", phone}, {"sex", "男"}, {"class", "新客户"}, {"regtime", "2019-03-01 10:00:00"}, {"content", ""},
                {"jibie", "A类"}, {"flag", ""}, {"state", state}}) {
            report.addProperty(field[0], field[1]);
        }
        // state is also stored as the number state_id, so a state that is not a decimal integer
        // throws NumberFormatException here; "1" gives state_id 1.
        report.addProperty("state_id", Integer.parseInt(state));
        return server.store().insert("reports", report);
    }

    /** The list of a status tab (0 待处理 … 5 无效). */
    private static RecyclerView tab(ServiceReportSettingActivity channel, int position) {
        for (Fragment page : channel.getSupportFragmentManager().getFragments()) {
            // Only fragments already added to the manager are searched, so a tab whose page is not
            // there yet ends in the AssertionError below.
            if (page.getArguments().getInt("bundle_index") == position) return page.getView().findViewById(R.id.rcv);
        }
        throw new AssertionError("no page " + position);
    }

    private static String count(ServiceReportSettingActivity channel, int id) {
        return ((TextView) channel.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsByStatusSearchedChangedProfiledAndFollowed() {
        String me = newAgent("13900007001", "开发商经理");
        JsonObject house = new JsonObject();
        house.addProperty("title", "渠道测试楼盘");
        house.addProperty("usid", me);
        house.addProperty("sh", "0");
        String houseId = server.store().insert("houses", house).get("id").getAsString();
        // first is kept because later asserts read its age and state after the app has changed
        // them.
        JsonObject first = report(houseId, "渠道客户甲", "13700007001", "1");
        report(houseId, "渠道客户乙", "13700007002", "1");
        report(houseId, "渠道客户丙", "13700007003", "2");

        ServiceReportSettingActivity channel = fromGrid(new ServiceDeveloperAdapter(), 3, ServiceReportSettingActivity.class);
        // Two reports in state 1 and one in state 2 should show as 2 waiting and 1 reported once
        // the counts have loaded.
        waitFor("the counts", () -> "2".equals(count(channel, R.id.txt_count_wait)) && "1".equals(count(channel, R.id.txt_count_report)));
        assertEquals("0", count(channel, R.id.txt_count_visit));
        shows(channel, "渠道客户乙");

        // The key 甲 is typed in the dialog the search field opens, confirmed, and the search is
        // then started with txt_right.
        tap(channel, R.id.edt_key);   // search
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edt)).setText("甲");
        confirm();
        tap(channel, R.id.txt_right);
        // With the key 甲 only the first report matches, so waiting drops from 2 to 1 and reported
        // drops from 1 to 0.
        waitFor("the search", () -> "1".equals(count(channel, R.id.txt_count_wait)) && "0".equals(count(channel, R.id.txt_count_report)));
        // Two items are expected: the one matching row and the list's footer.
        waitFor("甲 and the footer listed", () -> tab(channel, 0).getAdapter().getItemCount() == 2);

        rowShowing(tab(channel, 0), "渠道客户甲").findViewById(R.id.txt_change).performClick();
        Intent changing = started(channel, ServiceReportSettingDetailActivity.class);
        ServiceReportSettingDetailActivity detail = open(changing);
        // The change screen of a report is recognised by its 意向区域 label before anything is edited.
        assertEquals("意向区域", ((TextView) detail.findViewById(R.id.txt_acreage_title)).getText().toString());
        tap(detail, R.id.txt_right);   // the customer's profile
        Intent profiling = started(detail, CustomerRecordActivity.class);
        CustomerRecordActivity profile = open(profiling);
        rowShowing(profile.findViewById(R.id.rcv), "年龄").performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edt)).setText("35");
        confirm();
        tap(profile, R.id.txt_right);
        // After the profile returns to the detail screen, the age 35 is expected both in the form
        // and in the stored report row.
        back(detail, profiling, profile);
        assertEquals("35", ((TextView) detail.findViewById(R.id.edt_age)).getText().toString());
        assertEquals("35", first.get("age").getAsString());

        // Marking the report visited with a remark and saving it moves the stored report from
        // state 1 to state 3.
        tap(detail, R.id.txt_visit);
        type(detail, R.id.edt_remark, "客户已到售楼部");
        tap(detail, R.id.txt_save);
        back(channel, changing, detail);
        // Back on the list, the waiting count falls from 1 to 0 and the visit count rises from 0
        // to 1.
        waitFor("the counts follow", () -> "0".equals(count(channel, R.id.txt_count_wait)) && "1".equals(count(channel, R.id.txt_count_visit)));
        assertEquals("3", first.get("state").getAsString());

        // Tab 2 lists visited reports; its follow button opens the follow records, where the
        // remark typed on the detail screen must appear.
        rowShowing(tab(channel, 2), "渠道客户甲").findViewById(R.id.txt_follow).performClick();
        FollowRecordActivity follows = follow(channel, FollowRecordActivity.class);
        shows(follows, "客户已到售楼部");
    }
}
