/*
 * Checks the identity authentication form. Held data is seeded into the store and must show when
 * the form opens from settings, a blank address is refused, and a new front photo is picked and
 * cropped. The submitted fields must then replace the held ones. The photo path is driven by hand
 * through Robolectric's started-for-result records: delivering the gallery pick makes the screen
 * request a crop, and the test writes that crop's output file before delivering its result. The
 * final checks read the stored row back, including the size of the uploaded file.
 */
package com.draretia.house.main.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.setting.SettingActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import house.server.Store;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest extends Harness {

    @Test
    public void settingsLinkShowsTheHeldAuthenticationAndSubmitsItWithANewPhoto() throws Exception {
        UserBean user = newUser(null, "认证者");
        JsonObject held = new JsonObject();
        held.addProperty("uid", user.getID());
        // Each held field gets the value "<name>-old", so cardno becomes "cardno-old", and the
        // form's display and the untouched pic2 can be told apart.
        for (String field : new String[]{"cardno", "bank_card", "account_name", "address", "pic1", "pic2"}) {
            held.addProperty(field, field + "-old");
        }
        server.store().insert("authInfos", held);
        SettingActivity setting = open(new Intent(app(), SettingActivity.class));   // as the Me tab's gear does
        tap(setting, R.id.txt_identify_go);
        AuthenticationActivity auth = follow(setting, AuthenticationActivity.class);
        assertEquals("认证", ((TextView) auth.findViewById(R.id.txt_title)).getText().toString());
        waitFor("held fields", () -> texts(auth.getWindow().getDecorView()).contains("cardno-old"));
        assertTrue(texts(auth.getWindow().getDecorView()).contains("address-old"));

        // A lone space counts as no address, so the commit is refused with the address toast.
        type(auth, R.id.edt_address, " ");
        tap(auth, R.id.txt_commit);
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());

        // the ID card's front, picked from the gallery and cropped
        tap(auth, R.id.img_pic1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Item 1 of the chooser must ask the gallery, targeting external images.
        ShadowActivity.IntentForResult pick = shadowOf(auth).getNextStartedActivityForResult();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        File photo = File.createTempFile("id-front", ".jpg");
        // The picked file has 3 bytes and the crop output gets 4, so the stored size shows which
        // file was uploaded.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(auth).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Delivering the pick makes the screen ask for a crop, and the test itself writes to the
        // output URI it names.
        ShadowActivity.IntentForResult crop = shadowOf(auth).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{4, 5, 6, 7});
        shadowOf(auth).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        type(auth, R.id.edt_card_no, "450103199001011234");
        type(auth, R.id.edt_bank_card, "6222020200112233445");
        type(auth, R.id.edt_account_name, "认证者");
        type(auth, R.id.edt_address, "南宁市青秀区民族大道1号");
        // The latest dialog being dismissed is taken as the end of the photo upload.
        waitFor("photo uploaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(auth, R.id.txt_commit);
        waitFor("submitted", auth::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The row is looked up by uid, and pic2 keeps its held value since only pic1 was replaced.
        JsonObject row = server.store().find("authInfos", "uid", user.getID());
        assertEquals("450103199001011234", Store.str(row, "cardno"));
        assertEquals("南宁市青秀区民族大道1号", Store.str(row, "address"));
        assertEquals("pic2-old", Store.str(row, "pic2"));
        String front = Store.str(row, "pic1");
        // The stored pic1 ends in the file's name, and that file must hold the 4 cropped bytes,
        // not the 3 picked ones.
        assertEquals(4, server.store().file(front.substring(front.lastIndexOf('/') + 1)).bytes.length);
    }
}
