/*
 * Covers several Me-tab screens, one test each. The avatar goes from gallery or camera through
 * crop to upload and the header. Favourite and footprint lists open house details. Feedback is
 * trimmed and an empty one refused. The about page shows the server's data and dials its number.
 * Certain rows refuse one account with a dialog. nextForResult and pictureFrom wrap Robolectric's
 * record of intents started for a result, and pictureFrom returns the URI the crop request is then
 * expected to take as its input. Data is set up through the server store or the app's API and read
 * back from the store.
 */
package com.draretia.house.main.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.main.me.foot.MineFootActivity;
import com.yalantis.ucrop.UCrop;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's smaller jobs: the avatar, favourites and footprints, feedback, about; the rows refused to a user in state "1". */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends Harness {

    /** The next screen started for a result, as the system sees it. */
    private static ShadowActivity.IntentForResult nextForResult(Activity from) {
        // The one-element array lets the lambda keep the intent it polls for, since
        // getNextStartedActivityForResult takes each entry off the record.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor("a screen for a result", () -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    /** Taps the header's picture and a source in the dialog it opens; allows its prompt: what the source crops. */
    private static Uri pictureFrom(MainActivity main, RecyclerView rv, int source, Intent answer) {
        // The header is the list's first child, and its picture opens the source dialog.
        rv.getChildAt(0).findViewById(R.id.img_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // The prompt is granted before waiting for the picture request.
        answerPermissions(main, true);
        ShadowActivity.IntentForResult asked = nextForResult(main);
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        // For the gallery, the picked URI comes back in the answer's data; for the camera the
        // answer is null, and the photo is the EXTRA_OUTPUT URI the request named.
        Uri taken = source == R.id.txt_open_pic ? answer.getData() : asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(taken);
        return taken;
    }

    @Test
    public void avatarFromTheCameraOrGalleryIsCroppedUploadedAndShownOnTheHeader() throws Exception {
        UserBean me = newUser("13809091101", null);
        MainActivity main = MainActivityTest.openMain();
        RecyclerView rv = meList(main);
        File picked = new File(main.getCacheDir(), "picked.png");
        Uri fromGallery = pictureFrom(main, rv, R.id.txt_open_pic, new Intent().setData(Uri.fromFile(picked)));
        // The gallery result leads straight to a crop request whose input is the picked URI; that
        // request is taken and left unanswered.
        assertEquals(fromGallery, nextForResult(main).intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri photo = pictureFrom(main, rv, R.id.txt_open_camera, null);   // the camera writes where it was told
        ShadowActivity.IntentForResult crop = nextForResult(main);
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // A 30×30 PNG is written where the crop result is expected, so the upload has real image
        // bytes.
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Keeps the old URL, so the wait passes only once the stored avatar has changed.
        String before = me.getUserimg();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        waitFor("the upload", () -> !before.equals(server.store().find("users", "id", me.getID()).get("userimg").getAsString()));
        String url = server.store().find("users", "id", me.getID()).get("userimg").getAsString();
        // The app's cached user must hold the new URL, and the stored file must hold exactly the
        // cropped bytes.
        assertEquals(url, app().getUserBean().getUserimg());
        assertArrayEquals(Files.readAllBytes(new File(cropped.getPath()).toPath()),
                server.store().file(url.substring(url.lastIndexOf('/') + 1)).bytes);
        listed(rv);
        // The header's bound Epoxy model must carry the new URL as its icon.
        MeHeadModel shown = (MeHeadModel) ((EpoxyViewHolder) rv.getChildViewHolder(rv.getChildAt(0))).getModel();
        assertEquals(url, shown.icon);
    }

    @Test
    public void favouritesAndFootprintsListTheHousesEachOpeningItsDetail() {
        UserBean me = newUser("13809092001", null);
        app().getApi().collectHouse(me.getID(), "2", "1").toBlocking().first();
        app().getApi().getNewHouseDetail("3", me.getID()).toBlocking().first();   // as the house's detail loads
        // Each entry holds the screen title, its activity, the house it must list, and that
        // house's id.
        Object[][] lists = {{"我的收藏", FavoriteActivity.class, "五象湖畔花园", "2"}, {"我的足迹", MineFootActivity.class, "相思湖学府", "3"}};
        for (Object[] list : lists) {
            @SuppressWarnings("unchecked")
            Activity screen = fromMeRow((String) list[0], (Class<Activity>) list[1]);
            assertEquals(list[0], ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
            RecyclerView rv = screen.findViewById(R.id.rcv);
            waitFor((String) list[0], () -> listed(rv).contains(list[2]));
            // The other list's house must be absent: for favourites (id "2") that is the
            // footprint's house, and the reverse.
            assertFalse(listed(rv).contains(list[3].equals("2") ? "相思湖学府" : "五象湖畔花园"));
            // Clicking a row's container must start the detail with that house's id as bundle_all.
            rowShowing(rv, (String) list[2]).findViewById(R.id.container).performClick();
            Intent detail = nextStarted(screen);
            assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(list[3], detail.getStringExtra("bundle_all"));
        }
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneIsRefused() {
        UserBean me = newUser("13809092101", null);
        FeedBackActivity feedback = fromMeRow("意见反馈", FeedBackActivity.class);
        feedback.findViewById(R.id.txt_commit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.edt_tip)).setText("  希望增加楼盘对比  ");
        // The condition is already true, so this wait only lets the frame named in its label pass
        // before the commit.
        waitFor("the next frame", () -> true);
        feedback.findViewById(R.id.txt_commit).performClick();
        waitFor("sent", feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> stored = server.store().where("feedbacks", "uid", me.getID());
        // Exactly one row is stored, with the spaces around the typed text trimmed.
        assertEquals(1, stored.size());
        assertEquals("希望增加楼盘对比", stored.get(0).get("content").getAsString());
    }

    @Test
    public void aboutShowsTheServersVersionTelAndInfoAndDialsTheTel() {
        newUser("13809092201", null);
        AboutUsActivity about = fromMeRow("关于我们", AboutUsActivity.class);
        // The expected values come from the store's single aboutUs object.
        JsonObject data = server.store().single("aboutUs").getAsJsonObject();
        TextView tel = about.findViewById(R.id.txt_tel);
        waitFor("the about data", () -> tel.getText().length() > 0);
        assertEquals("电话：" + data.get("tel").getAsString(), tel.getText().toString());
        assertEquals(data.get("v").getAsString(), ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
        assertEquals(data.get("info").getAsString(), ((TextView) about.findViewById(R.id.txt_info)).getText().toString());
        tel.performClick();
        answerPermissions(about, true);
        Intent call = nextStarted(about);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number is the stored tel with its hyphens removed.
        assertEquals(data.get("tel").getAsString().replace("-", ""), call.getData().getSchemeSpecificPart());
    }

    @Test
    public void aUserInStateOneIsRefusedTheseRowsThatCheck() {
        MainActivityTest.loginAs("13800000002", "654321");
        MainActivity main = MainActivityTest.openMain();
        RecyclerView rv = meList(main);
        // Each of these rows must show the refusal dialog, and confirming it must start no screen.
        for (String title : new String[]{"系统通知", "待办事项", "推荐管理", "我的名片", "我的注册推广二维码"}) {
            rowShowing(rv, title).findViewById(R.id.container).performClick();
            android.support.v7.app.AlertDialog refused = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(title, texts(refused.getWindow().getDecorView()).contains("暂时没有权限,请联系分公司升级"));
            refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertNull(title, shadowOf(main).getNextStartedActivity());
        }
    }
}
