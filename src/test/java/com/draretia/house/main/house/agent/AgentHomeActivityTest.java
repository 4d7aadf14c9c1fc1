/*
 * Tests the agent page, reached both from an agent's row and from a user's own shop. openAgent
 * launches it with the name and id extras, and houses() reads the house rows under its head row.
 * The first test covers the head, the agent's houses, calling, chat (as a guest and then as a
 * user), sharing, and saving the avatar from the big-image screen. The second checks that a new
 * user's own page lists every approved house.
 */
package com.draretia.house.main.house.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.account.LoginActivity;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.BigImageActivity;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import house.server.Store;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The agent page as the House tab's agents (AgentAdapter) and Me "我的推广店铺" open it. */
@RunWith(RobolectricTestRunner.class)
public class AgentHomeActivityTest extends Harness {

    /**
     * Returns once the list has an adapter, so callers can read rows straight away.
     */
    private static AgentHomeActivity openAgent(String id, String name) {
        // as AgentHomeActivity.launch builds it
        AgentHomeActivity page = open(new Intent(app(), AgentHomeActivity.class).putExtra("bundle_title", name).putExtra("bundle_all", id));
        RecyclerView rv = page.findViewById(R.id.rcv);
        waitFor("agent page", () -> rv.getAdapter() != null);
        return page;
    }

    /**
     * Row 0 is the agent head, so house titles start at position 1.
     */
    private static List<String> houses(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i).itemView, R.id.txt_name));
        return out;
    }

    @Test
    public void agentPageShowsTheAgentsHousesAndCallsChatsSharesAndSavesTheAvatar() {
        JsonObject agent = server.store().find("agents", "id", "103");
        AgentHomeActivity page = openAgent("103", Store.str(agent, "realname"));
        RecyclerView rv = page.findViewById(R.id.rcv);
        View head = row(rv, 0).itemView;
        assertEquals(Store.str(agent, "realname"), text(head, R.id.txt_name_identify));
        // The level shown is djs plus one: djs "2" shows 等级3, after the company and two spaces.
        assertEquals(Store.str(agent, "ssgs") + "  等级" + (Integer.parseInt(Store.str(agent, "djs")) + 1), text(head, R.id.txt_company));
        List<String> own = new ArrayList<>();
        for (JsonObject h : server.store().rows("houses")) {
            // The agent's houses are the approved ones whose agents array holds "103", in store
            // order.
            if ("1".equals(Store.str(h, "sh")) && Store.arrayContains(Store.array(h, "agents"), "103")) own.add(Store.str(h, "title"));
        }
        assertEquals(own, houses(rv));
        // A house row opens its detail screen.
        row(rv, 1).itemView.findViewById(R.id.container).performClick();
        assertEquals(HouseDetailActivity.class.getName(), nextStarted(page).getComponent().getClassName());

        page.findViewById(R.id.txt_contact).performClick();
        // The call intent is only started once the phone permission is granted.
        answerPermissions(page, true);
        // The number dialled is the agent's username field.
        assertEquals("tel:" + Store.str(agent, "username"), nextStarted(page).getDataString());
        page.findViewById(R.id.txt_chat).performClick();   // a guest logs in first
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.findViewById(R.id.img_right).performClick();
        // Sharing also asks for a permission before the share panel opens.
        answerPermissions(page, true);
        waitFor("share panel", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The item at index 1 is chosen; the shared link is the agent's h5 page.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals(Store.str(agent, "h5"), ShareAction.getLastShared().getMedia().toUrl());
        assertEquals(Store.str(agent, "realname") + "的经纪人主页", ShareAction.getLastShared().getMedia().getTitle());

        // With a user now in place, chat starts a conversation whose targetId is the agent's id.
        newUser(null, "找经纪人");
        page.findViewById(R.id.txt_chat).performClick();
        Intent chat = nextStarted(page);
        assertEquals("103", chat.getData().getQueryParameter("targetId"));

        head.findViewById(R.id.img_icon).performClick();
        // Tapping the avatar opens BigImageActivity, titled with the agent's name.
        BigImageActivity big = follow(page, BigImageActivity.class);
        assertEquals(Store.str(agent, "realname"), text(big, R.id.txt_title));
        View picture = big.findViewById(R.id.img);
        // The picture only becomes long-clickable after it loads, so the long press must wait for
        // that.
        waitFor("picture loaded", picture::isLongClickable);
        while (shadowOf(big).getNextStartedActivityForResult() != null) continue;   // the screens started so far
        // A long press asks for a file name before saving.
        picture.performLongClick();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edt)).setText("agent103");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving goes on only after the storage permission is granted.
        answerPermissions(big, true);
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The file lands in the public Downloads folder under the typed name plus ".jpg".
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "agent103.jpg").length() > 0);
    }

    /**
     * Opening one's own page with one's own id and name is how the Me entry shows the promoted
     * shop.
     */
    @Test
    public void myShopFromMeListsTheHousesIPromote() {
        UserBean me = newUser(null, "店主");
        AgentHomeActivity page = openAgent(me.id, me.realname);
        RecyclerView rv = page.findViewById(R.id.rcv);
        // The title is the name followed by 的主页.
        assertEquals("店主的主页", text(page, R.id.txt_title));
        assertEquals("店主", text(row(rv, 0).itemView, R.id.txt_name_identify));
        List<String> all = new ArrayList<>();
        for (JsonObject h : server.store().rows("houses")) {
            if ("1".equals(Store.str(h, "sh"))) all.add(Store.str(h, "title"));
        }
        // A new user's shop lists every approved house, not only ones tied to them.
        assertEquals(all, houses(rv));
    }
}
