/*
 * Drives the business-card screen end to end: a fresh user is made, the card is reached from the
 * Me list, its text fields and QR image are checked, then the top-right share, the share-as-image
 * choice and the save choice run in that order. qrText and choose are public static so the poster
 * test can reuse them. choose relies on the screen showing its choice as a support DialogFragment
 * under the empty tag.
 */
package com.draretia.house.main.me.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.me.recommend.BeRecommendActivityTest;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Me "我的名片": the card with the QR code of the user's page; sharing the link or the card's image, saving it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerCardActivityTest extends Harness {

    /** The text a QR code image holds. */
    public static String qrText(ImageView image) throws Exception {
        // The image must already hold a BitmapDrawable, so callers wait for that first; any other
        // drawable makes this cast throw.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One ARGB int per pixel, width times height: a 300 by 300 code fills 90000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // HybridBinarizer turns luminance into black and white for the ZXing reader; decode throws
        // when no code is found, which fails the calling test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** Taps the card's (or poster's) own view and picks 分享 (first) or 保存 in the choice it offers. */
    public static void choose(android.support.v4.app.FragmentActivity screen, int view, int choice) {
        // An always-true wait lets the previous frame pass before the tap, so it is not dropped as
        // a second tap in the same frame.
        waitFor("the next frame", () -> true);
        screen.findViewById(view).performClick();
        // A one-slot array, because the lambda may capture only effectively final locals yet must
        // hand out the fragment it finds.
        DialogFragment[] dialog = new DialogFragment[1];
        // Polled because DialogFragment.show commits its fragment transaction asynchronously, so
        // the dialog is not attached at once.
        waitFor("the choice", () -> (dialog[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("")) != null);
        dialog[0].getDialog().findViewById(choice).performClick();
        // Waiting until the fragment is gone keeps a following choose call from finding this same
        // dialog.
        waitFor("dismissed", () -> screen.getSupportFragmentManager().findFragmentByTag("") == null);
    }

    @Test
    public void cardShowsTheUserAndTheQrOfItsPageSharesTheLinkOrTheImageAndSavesIt() throws Exception {
        UserBean me = newUser("13809091701", null);
        CustomerCardActivity card = fromMeRow("我的名片", CustomerCardActivity.class);
        assertEquals(me.getRealname(), ((TextView) card.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("金牌经纪人", ((TextView) card.findViewById(R.id.txt_level)).getText().toString());
        assertEquals("南宁青秀分公司", ((TextView) card.findViewById(R.id.txt_company)).getText().toString());
        assertEquals("电话：13809091701", ((TextView) card.findViewById(R.id.txt_tel)).getText().toString());
        ImageView qr = card.findViewById(R.id.img_qrcode);
        // The QR bitmap is set some time after the screen opens, so decoding waits until the
        // drawable is a bitmap.
        waitFor("the QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(me.getUrl(), qrText(qr));

        // The top-right button shares a link built from the user's md5id.
        card.findViewById(R.id.img_right).performClick();
        assertEquals("http://share.example/html5/mingpian_blue.php?id=" + me.getMd5id(),
                BeRecommendActivityTest.shareToWeChat(card).getMedia().toUrl());

        // The first choice on the card view shares an image, so the media is a UMImage rather than
        // a link.
        choose(card, R.id.cyt_positive, R.id.tv_type1);
        assertTrue(BeRecommendActivityTest.shareToWeChat(card).getMedia() instanceof UMImage);

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                me.getRealname() + "的名片.png");
        // A file left from an earlier run is removed so that the exists wait below proves this
        // save wrote it.
        saved.delete();
        choose(card, R.id.cyt_positive, R.id.tv_type2);
        // Saving asks for storage permission; granting it lets the save go on and its toast name
        // the full path.
        answerPermissions(card, true);
        waitFor("saved", saved::exists);
        assertEquals("图片已保存到" + saved.getPath(), ShadowToast.getTextOfLatestToast());
    }
}
