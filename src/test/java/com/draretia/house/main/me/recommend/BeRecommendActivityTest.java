/*
 * Drives the referral screen reached from the Me tab. Two users are stored with the new user as
 * referrer, and the list is awaited until the second name appears; then its header counts and
 * first entry are checked. The invite button and the face-to-face code each end in a WeChat share
 * through shareToWeChat. That helper grants the storage prompt, picks the first share-board item
 * and waits until ShareAction reports a different last share.
 */
package com.draretia.house.main.me.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Me "推荐管理": the referred users, the bonus, inviting by a shared link and the face-to-face QR code. */
@RunWith(RobolectricTestRunner.class)
public class BeRecommendActivityTest extends Harness {

    /** Allows the share's storage prompt and picks WeChat on the share board: what was shared. */
    public static ShareAction shareToWeChat(Activity screen) {
        // The previous last share is captured first so the wait below can tell a new share from
        // one left by an earlier step. The wait compares by reference, so only a different
        // ShareAction object counts as new.
        ShareAction before = ShareAction.getLastShared();
        answerPermissions(screen, true);
        waitFor("the share board", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Item 0 of the board is the entry that the assertion below expects to be WeChat; a change
        // in the board's order fails here.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor("a share", () -> ShareAction.getLastShared() != before);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        return ShareAction.getLastShared();
    }

    @Test
    public void referredUsersAndBonusShowAndTheInviteAndFaceToFaceCodeShareTheRegistration() {
        UserBean me = newUser("13809091601", null);
        // Both rows set their referrer to the new user's id, which is what places them in this
        // user's list; the header is expected to count exactly these two.
        for (String name : new String[]{"推一", "推二"}) {
            JsonObject u = new JsonObject();
            u.addProperty("realname", name);
            u.addProperty("referrer", me.getID());
            u.addProperty("inv_time", "2018-07-01");
            u.addProperty("mobile", "1370909160" + name.length());
            u.addProperty("jibie", "普通经纪人");
            server.store().insert("users", u);
        }
        BeRecommendActivity recommend = fromMeRow("推荐管理", BeRecommendActivity.class);
        RecyclerView rv = recommend.findViewById(R.id.rcv);
        // Waiting for the second name makes sure the list holds both rows before it is read again
        // for the assertions.
        waitFor("the referred", () -> listed(rv).contains("推二"));
        List<String> shown = listed(rv);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("已推荐2人\n推荐总人数", "共获100元\n推荐奖励", "推一")));

        // Child 0 of the list carries the invite and face-to-face controls. The shared link ends
        // with the user's mobile as its t parameter.
        rv.getChildAt(0).findViewById(R.id.txt_invite).performClick();
        String link = "http://app.example/html5/registertj.php?t=13809091601";
        assertEquals(link, shareToWeChat(recommend).getMedia().toUrl());

        rv.getChildAt(0).findViewById(R.id.lyt_face_2_face).performClick();
        // The face-to-face dialog is told apart from the share board only by not being an
        // AlertDialog, since both are read through ShadowDialog's latest dialog.
        waitFor("the QR code", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Dialog face = ShadowDialog.getLatestDialog();
        // The code image is the first child of the dialog's content view. Its drawable must hold a
        // bitmap, so a code was actually drawn.
        ImageView code = (ImageView) ((ViewGroup) face.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        // Tapping the code shares the picture itself, so the media is an image rather than a link.
        code.performClick();
        assertTrue(shareToWeChat(recommend).getMedia() instanceof UMImage);
    }
}
