/*
 * Checks the registration poster screen: each of three tabs lists its two backgrounds, a picked
 * background opens a poster whose QR code decodes to the user's registration link, and the poster
 * is shared as a link, shared as an image and saved. It reuses the card test's qrText and choose,
 * passing the poster's own view in place of the card's. grid finds a tab's list by the tab number
 * in its fragment's arguments.
 */
package com.draretia.house.main.me.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.me.card.CustomerCardActivityTest;
import com.draretia.house.main.me.recommend.BeRecommendActivityTest;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Me "我的注册推广二维码": three tabs of poster backgrounds; a poster with the registration QR code, shared or saved. */
@RunWith(RobolectricTestRunner.class)
public class MineQRCodeActivityTest extends Harness {

    private static RecyclerView grid(MineQRCodeActivity posters, int tab) {
        for (Fragment f : posters.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by the int in bundle_all, 0 to 2, not by their order in the
            // fragment manager.
            if (f instanceof MineQRCodeFragment && f.getArguments().getInt("bundle_all") == tab) {
                return f.getView().findViewById(R.id.rcv);
            }
        }
        // Thrown when no attached fragment carries that tab number, failing the test.
        throw new AssertionError("no tab " + tab);
    }

    @Test
    public void eachTabListsItsBackgroundsAndAPosterCarriesTheRegistrationCodeToShareOrSave() throws Exception {
        UserBean me = newUser("13809091801", null);
        MineQRCodeActivity posters = fromMeRow("我的注册推广二维码", MineQRCodeActivity.class);
        TabLayout tabs = posters.findViewById(R.id.tab);
        String[] titles = {"注册海报", "楼盘海报", "节日海报"};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            RecyclerView grid = grid(posters, i);
            String title = titles[i];
            // Each tab must show exactly its title with 1 and 2, for example 节日海报1 and 节日海报2.
            waitFor(title, () -> listed(grid).equals(Arrays.asList(title + "1", title + "2")));
        }
        // Second background of the second tab; tab 1 lists stored type 2, so index 1 of those rows
        // is its picture.
        grid(posters, 1).getChildAt(1).performClick();
        MineQRCodeDetailActivity poster = follow(posters, MineQRCodeDetailActivity.class);
        assertEquals(server.store().where("qrBackgrounds", "type", "2").get(1).get("pic").getAsString(),
                poster.getIntent().getStringExtra("bundle_all"));
        ImageView code = poster.findViewById(R.id.img_code);
        waitFor("the code", () -> code.getDrawable() instanceof BitmapDrawable);
        // The registration link ends in the user's mobile number.
        String link = "http://qr.example/html5/registertj.php?t=13809091801";
        assertEquals(link, CustomerCardActivityTest.qrText(code));

        poster.findViewById(R.id.img_right).performClick();
        assertEquals(link, BeRecommendActivityTest.shareToWeChat(poster).getMedia().toUrl());
        CustomerCardActivityTest.choose(poster, R.id.fyt_all, R.id.tv_type1);
        assertTrue(BeRecommendActivityTest.shareToWeChat(poster).getMedia() instanceof UMImage);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                me.getRealname() + "的推广二维码.png");
        // The file is removed first so that the exists wait below proves this save wrote it.
        saved.delete();
        CustomerCardActivityTest.choose(poster, R.id.fyt_all, R.id.tv_type2);
        answerPermissions(poster, true);
        waitFor("saved", saved::exists);
    }
}
