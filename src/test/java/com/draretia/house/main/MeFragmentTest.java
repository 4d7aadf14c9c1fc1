/*
 * Checks the "me" tab: its header shows the logged-in user's profile and report counts, and each
 * list item opens its screen. started takes the next intent the activity started, asserts that the
 * manifest resolves it, and returns its class name. The tests log in through
 * MainActivityTest.loginAs, open MainActivity, and reach rows with the Harness helpers meList and
 * rowShowing. The second test logs in as a user who is refused the first item and checks that a
 * dialog appears and nothing starts, while another item still opens.
 */
package com.draretia.house.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.customer.manage.CustomerManageActivity;
import com.draretia.house.main.customer.state.ContactActivity;
import com.draretia.house.main.house.agent.AgentHomeActivity;
import com.draretia.house.main.me.AboutUsActivity;
import com.draretia.house.main.me.FavoriteActivity;
import com.draretia.house.main.me.FeedBackActivity;
import com.draretia.house.main.me.ToDoActivity;
import com.draretia.house.main.me.card.CustomerCardActivity;
import com.draretia.house.main.me.commission.CommissionActivity;
import com.draretia.house.main.me.foot.MineFootActivity;
import com.draretia.house.main.me.housestyle.CollectionHouseStyleActivity;
import com.draretia.house.main.me.notice.NoticeActivity;
import com.draretia.house.main.me.qrcode.MineQRCodeActivity;
import com.draretia.house.main.me.recommend.BeRecommendActivity;
import com.draretia.house.main.setting.SettingActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest extends Harness {

    private static String started(MainActivity main) {
        Intent intent = nextStarted(main);
        // resolveActivity returns null for an activity missing from the manifest, which a real
        // device would refuse to start.
        assertNotNull("declared in the manifest: " + intent, app().getPackageManager().resolveActivity(intent, 0));
        return intent.getComponent().getClassName();
    }

    @Test
    public void headerShowsUserAndCountsAndEachItemOpensItsScreen() {
        MainActivityTest.loginAs("13800000000", "123456");
        MainActivity main = MainActivityTest.openMain();
        RecyclerView rv = meList(main);
        // The expected counts come from the server's store for user 1 rather than fixed numbers,
        // so they follow the seed data.
        int reports = server.store().where("reports", "uid", "1").size();
        int visits = 0;
        int deals = 0;
        for (JsonObject r : server.store().where("reports", "uid", "1")) {
            // State "3" counts as a visit and "5" as a deal, and any other state adds to neither.
            // For example, states 1, 3, 5, 5 give 4 reports, 1 visit and 2 deals.
            visits += "3".equals(r.get("state").getAsString()) ? 1 : 0;
            deals += "5".equals(r.get("state").getAsString()) ? 1 : 0;
        }
        waitFor("header", () -> texts(rv).contains("张伟"));
        // The header is found as the row that shows the user's name.
        View head = rowShowing(rv, "张伟");
        assertEquals("经纪人", ((TextView) head.findViewById(R.id.txt_flag)).getText().toString());
        assertEquals("电话：13800000000", ((TextView) head.findViewById(R.id.txt_tel)).getText().toString());
        assertEquals("公司：南宁青秀分公司", ((TextView) head.findViewById(R.id.txt_company)).getText().toString());
        assertEquals("青秀区", ((TextView) head.findViewById(R.id.txt_bind_area)).getText().toString());
        assertEquals(String.valueOf(reports), ((TextView) head.findViewById(R.id.txt_report_count)).getText().toString());
        assertEquals(String.valueOf(visits), ((TextView) head.findViewById(R.id.txt_invite_count)).getText().toString());
        assertEquals(String.valueOf(deals), ((TextView) head.findViewById(R.id.txt_deal_count)).getText().toString());
        // Guards the checks above: if every count were zero, matching strings would prove little.
        assertTrue(reports > 0 && deals > 0 && visits > 0);
        head.findViewById(R.id.img_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started(main));

        Object[][] items = {
                {"佣金", CommissionActivity.class}, {"我的积分", WebActivity.class}, {"系统通知", NoticeActivity.class},
                {"客户状态", ContactActivity.class}, {"客户管理", CustomerManageActivity.class},
                {"判客规则", WebActivity.class}, {"待办事项", ToDoActivity.class}, {"推荐管理", BeRecommendActivity.class},
                {"我的名片", CustomerCardActivity.class}, {"我的推广店铺", AgentHomeActivity.class},
                {"我的注册推广二维码", MineQRCodeActivity.class}, {"我的收藏", FavoriteActivity.class},
                {"收藏的户型", CollectionHouseStyleActivity.class}, {"我的足迹", MineFootActivity.class},
                {"用户规则", WebActivity.class}, {"意见反馈", FeedBackActivity.class}, {"关于我们", AboutUsActivity.class}};
        for (Object[] item : items) {
            // Each item's clickable part is its container view, not the row itself.
            rowShowing(rv, (String) item[0]).findViewById(R.id.container).performClick();
            // The item label is the assertion message, so a failure names the item that opened the
            // wrong screen.
            assertEquals((String) item[0], ((Class<?>) item[1]).getName(), started(main));
        }
    }

    @Test
    public void userInStateOneIsRefusedWhereTheControllerChecks() {
        MainActivityTest.loginAs("13800000002", "654321");
        MainActivity main = MainActivityTest.openMain();
        RecyclerView rv = meList(main);
        waitFor("header", () -> texts(rv).contains("王强"));
        // For this user the first item shows a refusal dialog instead of starting its screen.
        rowShowing(rv, "佣金").findViewById(R.id.container).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("暂时没有权限,请联系分公司升级"));
        waitFor("nothing else", () -> true);
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Closes the refusal, then shows that the restriction applies per item: the favourites
        // item still opens.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rowShowing(rv, "我的收藏").findViewById(R.id.container).performClick();
        assertEquals(FavoriteActivity.class.getName(), started(main));
    }
}
