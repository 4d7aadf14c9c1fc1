package com.draretia.house.main.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;
import com.draretia.house.main.customer.manage.CustomerManageActivityTest;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The Me tab's smaller jobs: the avatar, favourites and footprints, feedback, about, to-do. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest extends Harness {

    /** The next screen started for a result, as the system sees it. */
    private static ShadowActivity.IntentForResult nextForResult(Activity from) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor("a screen for a result", () -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    @Test
    public void avatarPickedFromTheGalleryIsCroppedUploadedAndShownOnTheHeader() throws Exception {
        UserBean me = CustomerManageActivityTest.agent("13809091101");
        MainActivity main = MainActivityTest.openMain();
        RecyclerView rv = meList(main);
        View head = rv.getChildAt(0);
        head.findViewById(R.id.img_icon).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        choose.findViewById(R.id.txt_open_pic).performClick();
        answerPermissions(main, true);
        ShadowActivity.IntentForResult pick = nextForResult(main);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picked = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = nextForResult(main);
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String before = me.getUserimg();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        waitFor("the upload", () -> !before.equals(server.store().find("users", "id", me.getID()).get("userimg").getAsString()));
        String url = server.store().find("users", "id", me.getID()).get("userimg").getAsString();
        assertEquals(url, app().getUserBean().getUserimg());
        listed(rv);
        MeHeadModel shown = (MeHeadModel) ((EpoxyViewHolder) rv.getChildViewHolder(rv.getChildAt(0))).getModel();
        assertEquals(url, shown.icon);
    }
}
