/*
 * Tests WebActivity: loading the given URL, its title rules, the share board, and how back and
 * close end the screen. WebActivity ends the process with System.exit, so exitStatus runs an
 * action under a temporary SecurityManager that records the exit code and throws instead, then
 * restores the previous manager. The first test opens a page with share data and walks back
 * through history. The second opens the protocol page from registration with a fixed title, then a
 * page with an empty title, which takes the page's own title.
 */
package com.draretia.house.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.account.LoginActivity;
import com.draretia.house.account.RegisterActivity;
import com.draretia.house.bean.ShareBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest extends Harness {

    private static final String NEWS = "http://www.house-portal.example/news/1.html";

    /** The exit status the action ends the process with (WebActivity closes by System.exit), or null. */
    private static Integer exitStatus(Runnable action) {
        Integer[] status = {null};
        // Kept so that the finally block can restore it even when the action throws something
        // else.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission check, so only the exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // Throwing here stops System.exit, so the test JVM keeps running; the catch below
                // absorbs the exception.
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            System.setSecurityManager(old);
        }
        // Null when the action never tried to exit, as when back only walked the page history.
        return status[0];
    }

    @Test
    public void sharedPageOpensWithTitleSharesToWeChatAndBackWalksHistoryThenCloses() {
        ShareBean bean = new ShareBean("楼市热点", NEWS, "", "本周成交回暖");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The share data travels as Gson JSON, the form in which the activity receives it.
        WebActivity.startWithShare(NEWS, "热点资讯", caller, app().getGson().toJson(bean));   // as NewsAdapter does
        WebActivity web = follow(caller, WebActivity.class);
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(NEWS, shadowOf(webView).getLastLoadedUrl());
        assertEquals("热点资讯", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
        View share = web.findViewById(R.id.img_right);
        assertEquals(View.VISIBLE, share.getVisibility());

        share.performClick();
        // The share click first requests a permission; granting it lets the share board show.
        answerPermissions(web, true);
        waitFor("share board", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.AlertDialog board = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("微信", board.getListView().getAdapter().getItem(0).toString());
        // Clicks item 0, which the check above pins to WeChat, so the share must target that
        // platform.
        shadowOf(board).clickOnItem(0);
        ShareAction shared = ShareAction.getLastShared();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        UMWeb media = (UMWeb) shared.getMedia();
        assertEquals(NEWS, media.toUrl());
        assertEquals("楼市热点", media.getTitle());

        String next = "http://www.house-portal.example/news/2.html";
        // Two history entries let the WebView go back, so the first back press navigates instead
        // of exiting.
        shadowOf(webView).pushEntryToHistory(NEWS);   // the person followed a link to a second page
        shadowOf(webView).pushEntryToHistory(next);
        assertEquals(null, exitStatus(() -> web.findViewById(R.id.img_left).performClick()));
        // Exactly one goBack call shows that the first press navigated rather than closed.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With the history walked, the second press ends the process with status 0.
        assertEquals(Integer.valueOf(0), exitStatus(() -> web.findViewById(R.id.img_left).performClick()));
    }

    @Test
    public void fixedTitleStaysWithoutShareAndCloseEndsWhileAnEmptyTitleTakesThePages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.txt_register).performClick();
        RegisterActivity register = follow(login, RegisterActivity.class);
        register.findViewById(R.id.txt_protocol).performClick();
        WebActivity web = follow(register, WebActivity.class);
        WebView webView = web.findViewById(R.id.webView);
        assertEquals("http://www.app.example/html5/xieyi.php", shadowOf(webView).getLastLoadedUrl());
        // A page opened without share data shows no share button.
        assertEquals(View.GONE, web.findViewById(R.id.img_right).getVisibility());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "协议页");
        // A title given by the caller wins over the title the page reports.
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
        TextView close = web.findViewById(R.id.txt_close);
        assertTrue(close.isShown());
        // Close exits with status 0 straight away, without walking any history.
        assertEquals(Integer.valueOf(0), exitStatus(close::performClick));

        // An empty title makes the activity show whatever title the page reports.
        WebActivity.start(NEWS, "", register);   // as a banner of HouseHeadModel does
        WebActivity banner = follow(register, WebActivity.class);
        WebView bannerView = banner.findViewById(R.id.webView);
        shadowOf(bannerView).getWebChromeClient().onReceivedTitle(bannerView, "新闻详情");
        assertEquals("新闻详情", ((TextView) banner.findViewById(R.id.txt_title)).getText().toString());
    }
}
