/*
 * Tests the login screen's password, SMS-code and WeChat paths, each reached by a guest through
 * the Me tab of the main screen. The toast helper waits until the latest toast shows a given text,
 * because messages arrive only after the server answers. The checks cover App's login state, the
 * user kept in the "app" preferences and the RongIM user id.
 */
package com.draretia.house.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draretia.house.App;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends Harness {

    /** LoginActivity as a guest reaches it: the Me tab of the main screen. */
    static LoginActivity guestOpensLogin() {
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.tab_me).performClick();
        // With no one logged in, tapping the Me tab starts LoginActivity rather than showing the
        // tab.
        return follow(main, LoginActivity.class);
    }

    static void toast(String text) {
        waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void passwordLoginKeepsTheUserAndTellsTheMainScreen() {
        // Logging RongIM out first means the final wait on user id "2" can only pass because of
        // this login.
        RongIM.getInstance().logout();
        LoginActivity login = guestOpensLogin();
        TextView name = login.findViewById(R.id.txt_name);
        TextView password = login.findViewById(R.id.txt_password);
        tap(login, R.id.txt_login);
        // With both fields empty, the screen shows a popup with the message instead of a toast,
        // and no request is sent.
        assertEquals("[内容不能为空]", texts(shadowOf(app()).getLatestPopupWindow().getContentView()).toString());
        name.setText("13800000001");
        password.setText("wrong");
        tap(login, R.id.txt_login);
        toast("密码错误");
        assertFalse(App.isLogin());
        password.setText("123456");
        tap(login, R.id.txt_login);
        waitFor("closed", login::isFinishing);
        assertEquals("2", App.getInstance().getUserBean().getID());
        String kept = app().getSharedPreferences("app", Context.MODE_PRIVATE).getString("user", "");
        assertEquals("13800000001", app().getGson().fromJson(kept, UserBean.class).getMobile());
        waitFor("main screen told", () -> "2".equals(RongIM.getInstance().getCurrentUserId()));
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() {
        LoginActivity login = guestOpensLogin();
        TabLayout tabs = login.findViewById(R.id.tab);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        TextView send = login.findViewById(R.id.txt_send_msg);
        assertTrue(send.isShown());
        ((TextView) login.findViewById(R.id.txt_name)).setText("13800000002");
        tap(login, R.id.txt_send_msg);
        toast("验证码已发送");
        assertFalse(send.isEnabled());
        // The button's text counts down while it is disabled.
        assertTrue(send.getText().toString().endsWith("秒后重新获取"));
        TextView code = login.findViewById(R.id.edt_verify_code);
        code.setText("0");   // the server sends six digits
        tap(login, R.id.txt_login);
        toast("验证码错误");
        // Advancing the looper clock by 61 seconds runs the countdown to its end, which enables
        // the button and resets its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(send.isEnabled());
        assertEquals("获取验证码", send.getText().toString());
        code.setText(server.lastSmsCode("13800000002"));
        tap(login, R.id.txt_login);
        waitFor("closed", login::isFinishing);
        // The SMS login for 13800000002 yields user id "3".
        assertEquals("3", App.getInstance().getUserBean().getID());
    }

    @Test
    public void weChatLoginWithoutAccountFailsAndWithoutMobileAsksToBind() {
        LoginActivity login = guestOpensLogin();
        tap(login, R.id.img_login_we_chat);
        // With no test account set, the WeChat tap reports that authorization failed.
        toast("授权失败");
        Map<String, String> account = new HashMap<>();
        account.put("uid", "wx-openid-login-test");
        account.put("name", "微信用户");
        account.put("iconurl", "");
        // The finally block below clears the account again, so later tests still start without
        // one.
        UMShareAPI.setTestAccount(account);
        try {
            tap(login, R.id.img_login_we_chat);
            Intent bind = nextStarted(login);
            assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
            JsonObject row = server.store().find("users", "openid", "wx-openid-login-test");
            UserBean user = app().getGson().fromJson(bind.getStringExtra("bundle_all"), UserBean.class);
            // The server has created a row for the openid, and the intent for the bind screen
            // carries that user as JSON under "bundle_all".
            assertEquals(row.get("id").getAsString(), user.getID());
            assertEquals("微信用户", user.getRealname());
            // A WeChat user without a mobile is not logged in until the phone is bound.
            assertFalse(App.isLogin());
        } finally {
            UMShareAPI.setTestAccount(null);
        }
    }
}
