/*
 * Checks the Service tab of the main screen. A first tap on the tab while logged out leads to
 * login, and after signing in a second tap shows the tiles. Each tile is tapped in turn and the
 * next started intent is checked; web pages go through web(), which checks the address, the title
 * and whether a share payload comes with them. The last page's intent is then opened, and its
 * share button is followed through the permission prompt and share board to a WeChat share of that
 * page's address and title.
 */
package com.draretia.house.main.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.draretia.house.App;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.account.LoginActivity;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.customer.state.ContactActivity;
import com.draretia.house.main.service.bussinesschool.BusinessSchoolActivity;
import com.draretia.house.main.service.commissioned.CommissionedActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Service tab (after login): each tile starts its screen; a shared page shares its link. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFragmentTest extends Harness {

    @Test
    public void eachLinkStartsItsScreen() {
        MainActivity main = open(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.tab_service).performClick();
        // With nobody logged in, the first tap on the tab must start the login screen; the tab is
        // tapped again once signed in.
        LoginActivity login = follow(main, LoginActivity.class);
        signIn(login);
        main.findViewById(R.id.tab_service).performClick();
        waitFor("the Service tab", () -> main.findViewById(R.id.img_club).isShown());
        String uid = App.getInstance().getUserBean().getID();
        // The signed-in user is expected to have id 1, and that id is built into several tile
        // addresses checked below.
        assertEquals("1", uid);

        main.findViewById(R.id.lyt_contacts).performClick();
        Intent contact = nextStarted(main);
        assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
        assertEquals(1012, contact.getFlags()); // ContactActivity.FLAG_SERVICE_CONTACT
        main.findViewById(R.id.lyt_class).performClick();
        assertEquals(BusinessSchoolActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.lyt_commissioned).performClick();
        assertEquals(CommissionedActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The last argument says whether the page must come with a share payload: the first three
        // web tiles carry none, and the last three do.
        web(main, R.id.img_club, "http://app.example/json/index/jf.php?uid=" + uid, R.string.agent_club, false);
        web(main, R.id.lyt_poster, "http://app.example/h5/poster_app.php?uid=" + uid, R.string.poster_title, false);
        web(main, R.id.lyt_skill, "http://app.example/json/index/service.php?id=4065", R.string.service_skill, false);
        web(main, R.id.lyt_calculator, "http://app.example/calculator/", R.string.house_load_calculation, true);
        web(main, R.id.lyt_rank, "http://app.example/phb/indexapp.php", R.string.service_rank, true);
        // The book page's intent is kept because it is the one opened below for the share check.
        Intent book = web(main, R.id.lyt_book, "http://app.example/h5/poster_zc_app.php?id=" + uid, R.string.service_book, true);

        // the shared page: its share button offers the platforms and shares the page's link
        WebActivity page = open(book);
        // This is captured before the tap, so the wait can tell when a new share object has
        // replaced it.
        ShareAction before = ShareAction.getLastShared();
        page.findViewById(R.id.img_right).performClick();
        answerPermissions(page, true);
        waitFor("the share board", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor("a share", () -> ShareAction.getLastShared() != before);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        // The shared link must equal the intent's bundle_url, which web() already matched to the
        // tile address, so the share uses the page's own address.
        assertEquals(book.getStringExtra("bundle_url"), ShareAction.getLastShared().getMedia().toUrl());
        assertEquals(main.getString(R.string.service_book), ShareAction.getLastShared().getMedia().getTitle());
    }

    /** Taps a tile and checks the web page it starts: address, title and whether it can be shared. */
    private static Intent web(MainActivity main, int tile, String url, int title, boolean shared) {
        main.findViewById(tile).performClick();
        Intent intent = nextStarted(main);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("bundle_url"));
        assertEquals(main.getString(title), intent.getStringExtra("bundle_title"));
        // bundle_all holds the share data as JSON. A page counts as shareable only when that
        // string is non-null and non-empty, and then its shareUrl, parsed with the app's Gson into
        // ShareBean, must equal the page address.
        String share = intent.getStringExtra("bundle_all");
        assertEquals(shared, share != null && !share.isEmpty());
        if (shared) assertEquals(url, app().getGson().fromJson(share, ShareBean.class).shareUrl);
        // The intent is returned so a caller can open the same page.
        return intent;
    }
}
