/*
 * Tests MainActivity's tab bar, its permission prompts, back-to-exit and the unread badge fed by
 * the IM client. freshIm resets the shared static IM state before each test. loginAs signs in
 * through the real API and stores the user on the app, openMain launches with both runtime
 * permissions granted, and shown returns the single visible tab fragment. agentSays inserts an
 * incoming message and blocks until the client has stored it. MeFragmentTest reuses loginAs and
 * openMain.
 */
package com.draretia.house.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.account.LoginActivity;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.customer.MsgCenterFragment;
import com.draretia.house.main.house.HouseFragment;
import com.draretia.house.main.house.location.LocationService;
import com.draretia.house.main.me.MeFragment;
import com.draretia.house.main.service.ServiceFragment;
import com.draretia.house.view.BottomTabButton;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends Harness {

    /** The IM stand-in is one static store: each test starts logged out of it with user 1's chats cleared. */
    @Before
    public void freshIm() {
        RongIMClient.connect("1", null);
        RongIM.getInstance().clearConversations(null);
        RongIM.getInstance().logout();
    }

    /** Logs in as the app does after LoginActivity: with the user the server's login returns. */
    public static UserBean loginAs(String mobile, String password) {
        // toBlocking().first() waits for the single response; the first entry of its data list is
        // the user, so an empty list makes the call throw.
        UserBean user = app().getApi().login(mobile, password, "test").toBlocking().first().data.get(0);
        app().setUser(user);
        return user;
    }

    /** MainActivity as SplashActivity/LaunchActivity open it, with the runtime prompts already granted. */
    public static MainActivity openMain() {
        // With both prompts pre-granted, tests can click tabs at once without answering permission
        // requests.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        return open(new Intent(app(), MainActivity.class));
    }

    static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the tab container count, and hidden ones are kept but not shown;
            // the assertion fails if two are visible at once.
            if (f.getId() == R.id.container && !f.isHidden()) {
                assertTrue("only one tab shown", visible == null);
                visible = f;
            }
        }
        // Null while no tab fragment is visible yet, which is why callers poll it with waitFor.
        return visible;
    }

    @Test
    public void guestIsSentToLoginFromTabsAndBackTwiceExits() {
        // Opened without pre-granted permissions, so each answerPermissions call below answers the
        // next pending request in order.
        MainActivity main = open(new Intent(app(), MainActivity.class));
        answerPermissions(main, true);   // READ_PHONE_STATE
        answerPermissions(main, true);   // location -> LocationService
        Intent service;
        boolean located = false;
        // Drains every started service and records whether any of them was LocationService.
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            located |= LocationService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue("location service started", located);
        assertTrue(shown(main) instanceof HouseFragment);

        // As a guest, each of these three tabs starts LoginActivity instead of switching, and the
        // house tab stays shown.
        for (int tab : new int[]{R.id.tab_customer, R.id.tab_service, R.id.tab_me}) {
            main.findViewById(tab).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
            waitFor("tab kept", () -> shown(main) instanceof HouseFragment);
        }

        // The first back press only shows the exit hint toast; a second press finishes the
        // activity.
        main.onBackPressed();
        assertEquals("再次返回退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void refusedPhoneStateSendsToAppSettingsAndFinishes() {
        MainActivity main = open(new Intent(app(), MainActivity.class));
        // Refusing the phone-state request makes MainActivity show a dialog asking for that
        // permission again.
        answerPermissions(main, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("请给予允许读取手机状态的权限"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = nextStarted(main);
        // Permission-request intents queued after the refusal are skipped until the app-details
        // settings intent comes up.
        while (settings.getAction().endsWith("REQUEST_PERMISSIONS")) {   // the location prompt that followed
            settings = nextStarted(main);
        }
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent points at this app's own package, so the user lands on its
        // permission page.
        assertEquals("package:com.draretia.house", settings.getData().toString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void afterLoginTabsSwitchAndAgentMessageShowsOnCustomerTab() {
        MainActivity main = openMain();
        main.findViewById(R.id.tab_customer).performClick();
        // follow returns the LoginActivity that the tab click started; signIn fills it in and
        // submits it.
        LoginActivity login = follow(main, LoginActivity.class);
        signIn(login);
        waitFor("logged in", login::isFinishing);
        waitFor("house tab", () -> shown(main) instanceof HouseFragment);
        // Each row pairs a tab view id with the fragment class it should show. The house tab comes
        // last, so the loop ends where it began.
        Object[][] tabs = {{R.id.tab_customer, MsgCenterFragment.class}, {R.id.tab_service, ServiceFragment.class},
                {R.id.tab_me, MeFragment.class}, {R.id.tab_house, HouseFragment.class}};
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            waitFor(((Class<?>) tab[1]).getSimpleName(), () -> ((Class<?>) tab[1]).isInstance(shown(main)));
            // The clicked tab button must be marked selected once its fragment shows.
            assertTrue(main.findViewById((Integer) tab[0]).isSelected());
        }
        // Once logged in, none of the tab clicks may have started another activity such as the
        // login screen.
        assertTrue("no login asked", shadowOf(app()).getNextStartedActivity() == null);

        BottomTabButton customer = main.findViewById(R.id.tab_customer);
        assertEquals(0, customer.getTipCount());
        agentSays("7", "您好，楼盘今天有优惠");
        // The badge rises from 0 to 1 for the single incoming message.
        waitFor("unread badge", () -> customer.getTipCount() == 1);
    }

    /** An agent's message arrives for the connected user. */
    static void agentSays(String agentId, String text) {
        // A one-element array lets the anonymous callback hand the stored message back to this
        // method.
        Message[] got = new Message[1];
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, agentId, agentId,
                new Message.ReceivedStatus(0), TextMessage.obtain(text), new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        got[0] = message;
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Thrown from inside the callback, so the failure surfaces on whatever
                        // thread the client delivers it.
                        throw new AssertionError("message not delivered: " + errorCode);
                    }
                });
        waitFor("message stored", () -> got[0] != null);
    }

    @Test
    public void customerTabListsTheUsersConversations() {
        // Logging in before opening makes MainActivity start with a user, so the customer tab
        // opens directly instead of sending to login.
        loginAs("13800000000", "123456");
        MainActivity main = openMain();
        agentSays("7", "这套房还在吗");
        main.findViewById(R.id.tab_customer).performClick();
        waitFor("customer tab", () -> shown(main) instanceof MsgCenterFragment);
        Fragment msg = shown(main);
        assertEquals("消息", ((TextView) msg.getView().findViewById(R.id.txt_title)).getText().toString());
        waitFor("conversation listed", () -> {
            // Each poll measures and lays out the fragment at 1080x1920, so the conversation list
            // creates its rows and their texts can be read.
            msg.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            msg.getView().layout(0, 0, 1080, 1920);
            return texts(msg.getView()).contains("这套房还在吗");
        });
        assertTrue(texts(msg.getView()).contains("客服"));
    }
}
