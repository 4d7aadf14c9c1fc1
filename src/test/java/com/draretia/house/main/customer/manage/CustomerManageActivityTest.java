/*
 * Exercises customer management: the status tabs, a customer's detail and an appeal that corrects
 * a status. report submits a customer through the real API and returns the matching record from
 * the server's store, which the tests later read. dialled grants the call permission and returns
 * the number of the next call intent. Each test makes its own agent with newUser, so its reports
 * do not mix with those of other tests. Before expecting customers to move between tabs after
 * editStatus or an appeal, the tests bring the screen back through pause, stop, restart, start and
 * resume.
 */
package com.draretia.house.main.customer.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.customer.manage.appeal.AppealActivity;
import com.draretia.house.main.customer.manage.detail.CustomerManagerDetailActivity;
import com.draretia.house.main.customer.manage.detail.TelDialogFragment;
import com.draretia.house.main.house.report.ReportActivity;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Me "客户管理" and on: the status tabs, a customer's detail, the appeal. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManageActivityTest extends Harness {

    /** Reports a customer to 凤岭壹号 as the app's report form does; returns the store's report. */
    static JsonObject report(UserBean agent, String name, String tels) {
        // The fixed arguments report to the same house every time; tels may hold several numbers
        // joined by "|", as the tests pass them.
        app().getApi().submitReport("1", "2018-07-0110:00", agent.getID(), "", "男", "", "", "", "", name, tels)
                .toBlocking().first();
        // Matches by customer name among this agent's reports; if a name repeats, the first record
        // found is returned.
        for (JsonObject r : server.store().where("reports", "uid", agent.getID())) {
            if (name.equals(r.get("customer").getAsString())) return r;
        }
        // Reached only when the store holds no report of that name for the agent.
        throw new AssertionError("not reported: " + name);
    }

    @Test
    public void eachTabListsItsStatusReloadsOnReturnAndAnEmptyOneOffersReport() {
        // A fresh agent has no earlier reports, so each tab holds only what this test reports.
        UserBean me = newUser("13809090101", null);
        report(me, "林一", "13790901011|13790901012");
        JsonObject second = report(me, "林二", "13790901021");
        ActivityController<CustomerManageActivity> controller =
                Robolectric.buildActivity(CustomerManageActivity.class, new Intent(app(), CustomerManageActivity.class)).setup();
        CustomerManageActivity manage = controller.get();
        TabLayout tabs = manage.findViewById(R.id.tab);
        // Tests select tabs by index, so the first and last labels are pinned here.
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        assertEquals("无效", tabs.getTabAt(6).getText().toString());

        waitFor("all customers", () -> listed(page(manage, 0)).contains("林一"));
        List<String> all = listed(page(manage, 0));
        // A customer with two numbers shows the first one followed by a "more" marker; a customer
        // with one number shows it plainly.
        assertTrue(all.toString(), all.containsAll(Arrays.asList("林二", "13790901021", "林一", "13790901011    更多", "凤岭壹号")));
        // Positions in the flattened text list show order: the later report is listed above the
        // earlier one.
        assertTrue("newest first", all.indexOf("林二") < all.indexOf("林一"));

        tabs.getTabAt(5).select();   // 已签约: none yet
        // the report link shows before the load too: wait for the load's empty state (its list hidden)
        waitFor("the signed tab", () -> page(manage, 5) != null && !page(manage, 5).findViewById(R.id.rcv).isShown());
        assertTrue(page(manage, 5).findViewById(R.id.txt_report).isShown());
        assertFalse(page(manage, 5).findViewById(R.id.rcv).isShown());

        // signed meanwhile (by the house's side): the tab lists it once the screen is back
        app().getApi().editStatus(second.get("id").getAsString(), "5").toBlocking().first();
        // Cycling the activity through restart is what makes it reload its lists on return.
        controller.pause().stop().restart().start().resume();
        waitFor("the signed customer", () -> listed(page(manage, 5)).contains("林二"));
        assertFalse(listed(page(manage, 5)).contains("林一"));

        tabs.getTabAt(6).select();   // 无效: none
        waitFor("the invalid tab", () -> page(manage, 6) != null && page(manage, 6).findViewById(R.id.txt_report).isShown());
        // An empty tab's report link opens ReportActivity.
        page(manage, 6).findViewById(R.id.txt_report).performClick();
        Intent report = nextStarted(manage);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The link on a list passes an empty bundle_all, unlike the "1" sent by a detail's
        // re-report below.
        assertEquals("", report.getStringExtra("bundle_all"));
    }

    /** The number the screen dials next (after the call permission is allowed). */
    static String dialled(Activity screen) {
        // Answers the call-permission request the click raised; only after that is the call intent
        // started.
        answerPermissions(screen, true);
        Intent call = nextStarted(screen);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // For a tel: URI, the scheme-specific part is the bare number.
        return call.getData().getSchemeSpecificPart();
    }

    @Test
    public void detailShowsTheStepOfItsStatusDialsAnyNumberTheAgentAndReReports() {
        UserBean me = newUser("13809090201", null);
        JsonObject visited = report(me, "韦一", "13790902011|13790902012");
        // Status 3 marks the customer as visited, which the detail draws as the second step.
        app().getApi().editStatus(visited.get("id").getAsString(), "3").toBlocking().first();   // 已到访
        CustomerManageActivity manage = open(new Intent(app(), CustomerManageActivity.class));
        waitFor("the list", () -> listed(page(manage, 0)).contains("韦一"));
        RecyclerView list = page(manage, 0).findViewById(R.id.rcv);
        // Position 0 holds the only customer this agent reported.
        list.getLayoutManager().findViewByPosition(0).performClick();
        CustomerManagerDetailActivity detail = follow(manage, CustomerManagerDetailActivity.class);

        assertEquals("韦一", ((TextView) detail.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("13790902011    更多", ((TextView) detail.findViewById(R.id.txt_tel)).getText().toString());
        assertEquals("凤岭壹号", ((TextView) detail.findViewById(R.id.txt_order_house)).getText().toString());
        // The visited status selects the second step image, not the first, and shows the second
        // progress bar at 60 while the first stays hidden.
        assertTrue(detail.findViewById(R.id.img_step_two).isSelected());
        assertFalse(detail.findViewById(R.id.img_step_one).isSelected());
        ProgressBar visit = detail.findViewById(R.id.pb_two);
        assertTrue(visit.isShown());
        assertEquals(60, visit.getProgress());
        assertFalse(detail.findViewById(R.id.pb_one).isShown());
        // The report time submitted by report() appears exactly as it was given.
        assertEquals("报备时间：2018-07-0110:00", ((TextView) detail.findViewById(R.id.txt_date_visit)).getText().toString());

        detail.findViewById(R.id.txt_tel).performClick();
        // The number picker is a dialog fragment, so the test waits for it to be added before
        // casting it.
        waitFor("the numbers", () -> detail.getSupportFragmentManager().getFragments().size() > 0);
        TelDialogFragment numbers = (TelDialogFragment) detail.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = numbers.getDialog().findViewById(R.id.rcv);
        assertEquals(Arrays.asList("13790902011", "13790902012"), listed(rv));
        // Tapping row 1 picks the second number, which the call that follows must dial.
        tap(rv, 1);
        assertEquals("13790902012", dialled(detail));

        assertEquals("陈静", ((TextView) detail.findViewById(R.id.txt_name_find)).getText().toString());
        // The detail's second contact has its own link, which dials that contact's number rather
        // than the customer's.
        detail.findViewById(R.id.txt_tel_find).performClick();
        assertEquals("13900000001", dialled(detail));

        detail.findViewById(R.id.txt_re_report).performClick();
        Intent again = nextStarted(detail);
        assertEquals(ReportActivity.class.getName(), again.getComponent().getClassName());
        // A re-report from the detail passes "1" as bundle_all.
        assertEquals("1", again.getStringExtra("bundle_all"));
    }

    @Test
    public void anAppealSubmitsTheCorrectedStatusAndTheCustomerMovesTab() {
        UserBean me = newUser("13809090301", null);
        JsonObject signed = report(me, "蒙一", "13790903011");
        ActivityController<CustomerManageActivity> controller =
                Robolectric.buildActivity(CustomerManageActivity.class, new Intent(app(), CustomerManageActivity.class)).setup();
        CustomerManageActivity manage = controller.get();
        waitFor("the list", () -> listed(page(manage, 0)).contains("蒙一"));
        ((RecyclerView) page(manage, 0).findViewById(R.id.rcv)).getLayoutManager().findViewByPosition(0).performClick();
        CustomerManagerDetailActivity detail = follow(manage, CustomerManagerDetailActivity.class);
        detail.findViewById(R.id.img_appeal).performClick();
        AppealActivity appeal = follow(detail, AppealActivity.class);

        assertEquals("蒙一", ((TextView) appeal.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("凤岭壹号", ((TextView) appeal.findViewById(R.id.txt_house)).getText().toString());
        // The option for the current status is hidden, so an appeal can only choose a different
        // status.
        assertFalse("the current status is no choice", appeal.findViewById(R.id.txt_wait_deal).isShown());
        appeal.findViewById(R.id.txt_sign).performClick();
        // Choices are exclusive: selecting one leaves the previous choice unselected.
        assertTrue(appeal.findViewById(R.id.txt_sign).isSelected());
        assertFalse(appeal.findViewById(R.id.txt_report).isSelected());
        appeal.findViewById(R.id.commit).performClick();
        waitFor("the appeal", appeal::isFinishing);
        assertEquals("申诉成功", ShadowToast.getTextOfLatestToast());
        // The object returned by report is the store's own record, so the appeal's change to state
        // 5 shows on it directly.
        assertEquals("5", signed.get("state").getAsString());

        controller.pause().stop().restart().start().resume();
        TabLayout tabs = manage.findViewById(R.id.tab);
        tabs.getTabAt(1).select();   // 待处理: no longer
        // Having moved to signed, the customer no longer appears in the waiting tab, which falls
        // back to its empty state with the report link.
        waitFor("the waiting tab", () -> page(manage, 1) != null && page(manage, 1).findViewById(R.id.txt_report).isShown());
        tabs.getTabAt(5).select();   // 已签约
        waitFor("the signed tab", () -> page(manage, 5) != null && listed(page(manage, 5)).contains("蒙一"));
    }
}
