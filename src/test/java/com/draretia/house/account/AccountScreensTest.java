/*
 * Drives registration, password reset, WeChat phone binding and the two-choice dialog through
 * their screens against the test server. Each test checks both what the screens show and what the
 * server's store holds afterwards. Steps that need a code go through sendCode, which types the
 * code the server recorded for that mobile. Screens normally opened from elsewhere are started
 * from a bare Activity with the same ActivityUtils call, so that follow can pick up the intent.
 */
package com.draretia.house.account;

import static com.draretia.house.account.LoginActivityTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.draretia.house.App;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.service.commissioned.CommissionedBuyHouseActivity;
import com.draretia.house.main.setting.SettingActivity;
import com.draretia.house.util.ActivityUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The server and its store are shared by every test, so each test uses its own mobile number to
 * keep the users it creates apart.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends Harness {

    /** Asks for a code for the mobile and types the one the server sent. */
    private static void sendCode(Activity screen, String mobile) {
        type(screen, R.id.edt_phone, mobile);
        tap(screen, R.id.txt_send_msg);
        // Waiting for the toast makes sure the server has answered, so lastSmsCode reads the code
        // that was just sent.
        toast("验证码已发送");
        type(screen, R.id.edt_verify_code, server.lastSmsCode(mobile));
    }

    private static String error(Activity screen) {
        TextView error = screen.findViewById(R.id.txt_error);
        // A hidden error view counts as "", so a cleared error compares equal to the empty string.
        return error.isShown() ? error.getText().toString() : "";
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() {
        String mobile = "13900000601";
        LoginActivity login = LoginActivityTest.guestOpensLogin();
        tap(login, R.id.txt_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        tap(register, R.id.txt_protocol);
        // The protocol link is only checked for the screen it starts; that screen is not opened.
        assertEquals(WebActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        type(register, R.id.edt_phone, mobile);
        tap(register, R.id.txt_send_msg);
        toast("验证码已发送");
        // The send button stays disabled while its countdown runs after a code is sent.
        assertFalse(register.findViewById(R.id.txt_send_msg).isEnabled());
        // A one-digit code cannot match the code the server sends, so the first server attempt is
        // rejected.
        type(register, R.id.edt_verify_code, "0");
        type(register, R.id.edt_name, "赵敏");
        type(register, R.id.edt_password, "abc123");
        type(register, R.id.edt_password_again, "abc124");
        type(register, R.id.edt_recommend, "13800000000");
        tap(register, R.id.txt_register);
        // The mismatched second password is reported on the screen itself, before any code check
        // from the server.
        assertEquals("两次输入的密码不一致", error(register));
        type(register, R.id.edt_password_again, "abc123");
        tap(register, R.id.txt_register);
        toast("验证码错误");
        // The rejected code shows only as a toast, and the on-screen error from the password
        // mismatch is gone.
        assertEquals("", error(register));
        type(register, R.id.edt_verify_code, server.lastSmsCode(mobile));
        tap(register, R.id.txt_register);
        waitFor("registered", register::isFinishing);
        JsonObject user = server.store().find("users", "mobile", mobile);
        assertEquals("赵敏", user.get("realname").getAsString());
        // The recommender mobile 13800000000 belongs to user id 1, so the new row's referrer is
        // stored as "1".
        assertEquals("1", user.get("referrer").getAsString());

        // The login screen still sits under the finished register screen, so the same instance is
        // used to log in.
        type(login, R.id.txt_name, mobile);
        type(login, R.id.txt_password, "abc123");
        tap(login, R.id.txt_login);
        waitFor("logged in", login::isFinishing);
        assertEquals(mobile, App.getInstance().getUserBean().getMobile());
    }

    @Test
    public void resetPasswordFromSettingLogsOutAndOnlyTheNewPasswordWorks() {
        String mobile = "13900000602";
        // The row has no id field; the test keeps this object and later reads the new password
        // straight from it.
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("username", mobile);
        row.addProperty("pwd", "old123");
        row.addProperty("realname", "孙丽");
        server.store().insert("users", row);
        MainActivityTest.loginAs(mobile, "old123");
        // A plain Activity acts as the Me tab so that follow can read the intent for the settings
        // screen from it.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.startActivity(me, SettingActivity.class);   // as the Me tab's gear does
        SettingActivity setting = follow(me, SettingActivity.class);
        tap(setting, R.id.txt_change_passwrod);
        ForgetActivity forget = follow(setting, ForgetActivity.class);
        sendCode(forget, mobile);
        type(forget, R.id.edt_password, "new123");
        type(forget, R.id.edt_password_again, "new123");
        tap(forget, R.id.txt_reset);
        waitFor("reset", forget::isFinishing);
        // This passes only if the store updated the inserted object in place.
        assertEquals("new123", row.get("pwd").getAsString());
        assertFalse(App.isLogin());
        // The reset finishes the settings screen as well as the reset screen, and it logs the user
        // out.
        assertTrue(setting.isFinishing());
        LoginActivity login = follow(forget, LoginActivity.class);
        type(login, R.id.txt_name, mobile);
        type(login, R.id.txt_password, "old123");
        tap(login, R.id.txt_login);
        // The old password is refused after the reset.
        toast("密码错误");
        type(login, R.id.txt_password, "new123");
        tap(login, R.id.txt_login);
        waitFor("logged in", login::isFinishing);
        tap(login, R.id.txt_forget);
        // Only the intent from the forget link is checked; the screen is not opened.
        assertEquals(ForgetActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void bindPhoneGivesTheWeChatUserTheMobileAndGoesHome() {
        String mobile = "13900000603";
        // Calling wxLogin directly creates a WeChat user with no mobile; its first data entry is
        // the user that the bind screen receives.
        UserBean wx = app().getApi().wxLogin("wx-openid-bind-test", "微信新人", "").toBlocking().first().data.get(0);
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // The user travels as Gson JSON in the bundle, the form BindPhoneActivity reads.
        ActivityUtils.startActivityWithBundle(login, BindPhoneActivity.class, app().getGson().toJson(wx));   // as LoginActivity does
        BindPhoneActivity bind = follow(login, BindPhoneActivity.class);
        sendCode(bind, mobile);
        type(bind, R.id.edt_recommend, "13800000001");
        tap(bind, R.id.txt_right);
        waitFor("bound", bind::isFinishing);
        JsonObject user = server.store().find("users", "id", wx.getID());
        assertEquals(mobile, user.get("mobile").getAsString());
        // The recommender 13800000001 is user id 2, the same id that a password login with that
        // mobile yields in LoginActivityTest.
        assertEquals("2", user.get("referrer").getAsString());
        assertEquals(mobile, App.getInstance().getUserBean().getMobile());
        assertEquals(MainActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
    }

    @Test
    public void twoSelectDialogHandsTheBuyEntrustmentTheChosenSex() {
        Activity service = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtils.startActivity(service, CommissionedBuyHouseActivity.class);   // as CommissionedActivity does
        CommissionedBuyHouseActivity buy = follow(service, CommissionedBuyHouseActivity.class);
        tap(buy, R.id.txt_sex_select);
        // The dialog is taken to be the only fragment the screen holds, at index 0.
        DialogFragment dialog = (DialogFragment) buy.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dialog instanceof TwoSelectDialog);
        TextView second = dialog.getDialog().findViewById(R.id.tv_type2);
        assertEquals("女", second.getText().toString());
        second.performClick();
        // An empty fragment list means the dialog has been dismissed and removed.
        waitFor("dismissed", () -> buy.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals("女", ((TextView) buy.findViewById(R.id.txt_sex_select)).getText().toString());
    }
}
