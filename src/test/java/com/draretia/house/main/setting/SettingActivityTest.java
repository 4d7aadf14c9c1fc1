/*
 * Drives the settings screens against the test server. One test reaches settings from the me tab,
 * edits the name, the mobile and the branch, and logs out; the mobile and the branch may each be
 * changed only once. The other test unbinds WeChat after an SMS code and a new password. answer()
 * presses the positive button of the latest dialog, typing into its edt field first when text is
 * given. Both tests check the user's server row, read through the JsonObject the store returned,
 * and the App's UserBean after each change.
 */
package com.draretia.house.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.draretia.house.App;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;
import com.draretia.house.main.me.MeFragment;
import com.google.gson.JsonObject;

import house.server.Store;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends Harness {

    /** Presses 确认 on the dialog shown last, after typing the text when it asks for one. */
    static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // null is for a dialog that only asks to go on and has no field to fill.
        if (text != null) {
            ((EditText) dialog.findViewById(R.id.edt)).setText(text);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("dialog answered", () -> true);
    }

    @Test
    public void gearOpensSettingsThatEditNameMobileAndBranchThenLogOut() {
        UserBean user = newUser(null, "设置者");
        JsonObject row = server.store().find("users", "id", user.getID());
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.tab_me).performClick();
        // Index 3 is taken as the me tab's fragment, and the instanceof check guards that guess.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(3);
        assertTrue(tab instanceof MeFragment);
        waitFor("me header", () -> listed(tab.getView()).contains("设置者"));
        tab.getView().findViewById(R.id.img_setting).performClick();
        SettingActivity setting = follow(main, SettingActivity.class);
        assertEquals("设置者", text(setting, R.id.txt_name));

        tap(setting, R.id.txt_name);
        // An empty name must only raise a toast; the next tap then renames for real.
        answer("");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        tap(setting, R.id.txt_name);
        answer("改名者");
        waitFor("renamed", () -> "改名者".equals(text(setting, R.id.txt_name)));
        // The rename must reach both the stored user row and the logged-in UserBean.
        assertEquals("改名者", Store.str(row, "realname"));
        assertEquals("改名者", App.getInstance().getUserBean().getRealname());

        // A mobile unique to the user: id "5" gives 1390000 followed by 1005, that is 13900001005.
        String mobile = "1390000" + (1000 + Integer.parseInt(user.getID()));
        tap(setting, R.id.txt_tel);
        // Two dialogs follow the tap, the once-only notice and then the one asking for the number.
        answer(null);   // 手机只能修改一次
        answer(mobile);
        waitFor("mobile set", () -> mobile.equals(text(setting, R.id.txt_tel)));
        assertEquals(mobile, Store.str(row, "mobile"));
        // A second change goes through the same two dialogs but is refused, so the stored mobile
        // stays the one set above.
        tap(setting, R.id.txt_tel);
        answer(null);
        answer("13900009999");
        waitFor("refused", () -> "手机只能修改一次".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(mobile, Store.str(row, "mobile"));

        tap(setting, R.id.txt_company);
        answer(null);   // 分公司绑定只能修改一次
        waitFor("branch list", () -> !setting.getSupportFragmentManager().getFragments().isEmpty());
        // The test takes the first fragment of the settings screen as the branch list dialog.
        Fragment dialog = setting.getSupportFragmentManager().getFragments().get(0);
        RecyclerView branches = dialog.getView().findViewById(R.id.rcv);
        tap(branches, row(branches, 1).itemView);
        // Row 1 of the list is expected to be the second branchOffices row in the store, whose
        // ssgs name the screen then shows.
        JsonObject second = server.store().rows("branchOffices").get(1);
        waitFor("branch bound", () -> Store.str(second, "ssgs").equals(text(setting, R.id.txt_company)));
        assertEquals(Store.str(second, "ssgs_id"), Store.str(row, "ssgs_id"));
        tap(setting, R.id.txt_company);
        answer(null);
        waitFor("branch list again", () -> !setting.getSupportFragmentManager().getFragments().isEmpty());
        Fragment again = setting.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = again.getView().findViewById(R.id.rcv);
        // Picking another branch after one is bound is refused, and the stored ssgs_id keeps the
        // second branch.
        tap(list, row(list, 0).itemView);
        waitFor("refused", () -> "分公司绑定只能修改一次".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Store.str(second, "ssgs_id"), Store.str(row, "ssgs_id"));

        tap(setting, R.id.txt_login_out);
        // Confirming log-out must clear the login and the RongIM user and finish both screens.
        answer(null);
        assertFalse(App.isLogin());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertTrue(setting.isFinishing() && main.isFinishing());
        assertNull(shadowOf(setting).getNextStartedActivity());   // nothing is started after log-out
    }

    @Test
    public void unbindWeChatSendsTheCodeAndSetsThePasswordItAsksFor() {
        String mobile = "13900001201";
        // A user with this mobile, an empty password and a WeChat openid is inserted and then
        // logged in through wxLogin, so the App holds its UserBean.
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("pwd", "");
        row.addProperty("openid", "wx-openid-unbind-test");
        server.store().insert("users", row);
        // toBlocking().first() waits for the login reply, and the first item of its data is the
        // user.
        app().setUser(app().getApi().wxLogin("wx-openid-unbind-test", "微信用户", "").toBlocking().first().data.get(0));
        UnbindWeChatActivity unbind = open(new Intent(app(), UnbindWeChatActivity.class));
        assertEquals(mobile, text(unbind, R.id.edt_phone));
        // The code goes to the shown mobile, and server.lastSmsCode reads it back so it can be
        // typed in.
        tap(unbind, R.id.txt_send_msg);
        waitFor("code sent", () -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) unbind.findViewById(R.id.edt_verify_code)).setText(server.lastSmsCode(mobile));
        // Submitting with the code but no password is stopped by the screen's own check.
        tap(unbind, R.id.txt_register);
        assertEquals("请输入密码", text(unbind, R.id.txt_error));
        ((TextView) unbind.findViewById(R.id.edt_password)).setText("wx1234");
        ((TextView) unbind.findViewById(R.id.edt_password_again)).setText("wx1234");
        tap(unbind, R.id.txt_register);
        // Unbinding clears the openid in the stored row and sets the password both there and in
        // the App's UserBean.
        waitFor("unbound", unbind::isFinishing);
        assertEquals("", Store.str(row, "openid"));
        assertEquals("wx1234", Store.str(row, "pwd"));
        assertEquals("wx1234", App.getInstance().getUserBean().getPwd());
    }
}
