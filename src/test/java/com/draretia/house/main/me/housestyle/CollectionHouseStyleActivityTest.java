/*
 * Checks the collected house styles for a new user who collects styles 1 and 3 through the API:
 * their order, the VR page each row opens and shares, toggling the collection off and on, and
 * opening the style's house. collected scans the user's favourite rows in the store for one style
 * id and returns null when there is none, which the toggle steps wait on.
 */
package com.draretia.house.main.me.housestyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.main.me.recommend.BeRecommendActivityTest;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Me "收藏的户型": the collected house styles, their VR page, sharing, un-collecting and the house. */
@RunWith(RobolectricTestRunner.class)
public class CollectionHouseStyleActivityTest extends Harness {

    private static JsonObject collected(UserBean me, String styleId) {
        // Favourites are matched first by user, then by house_type holding the style id.
        for (JsonObject f : server.store().where("styleFavorites", "userid", me.getID())) {
            if (styleId.equals(f.get("house_type").getAsString())) return f;
        }
        return null;
    }

    @Test
    public void collectedStylesOpenTheirVrShareUnCollectAndOpenTheirHouse() {
        UserBean me = newUser("13809091901", null);
        // Status 1 collects; style 1 is collected before 3, so 3's 五象湖畔花园 is expected first as the
        // newest.
        app().getApi().setHouseCollectStatus(me.getID(), "1", 1).toBlocking().first();
        app().getApi().setHouseCollectStatus(me.getID(), "3", 1).toBlocking().first();
        CollectionHouseStyleActivity styles = fromMeRow("收藏的户型", CollectionHouseStyleActivity.class);
        RecyclerView rv = styles.findViewById(R.id.rcv);
        waitFor("the styles", () -> listed(rv).contains("凤岭壹号"));
        List<String> shown = listed(rv);
        assertTrue("newest first", shown.indexOf("五象湖畔花园") < shown.indexOf("凤岭壹号"));
        View first = rowShowing(rv, "凤岭壹号");

        first.findViewById(R.id.txt_find).performClick();
        Intent vr = nextStarted(styles);
        assertEquals(WebActivity.class.getName(), vr.getComponent().getClassName());
        // The same VR link goes to WebActivity and, below, to the share.
        assertEquals("http://app.example/vr/style1.html", vr.getStringExtra("bundle_url"));
        assertEquals("凤岭壹号", vr.getStringExtra("bundle_title"));
        first.findViewById(R.id.txt_share).performClick();
        assertEquals("http://app.example/vr/style1.html", BeRecommendActivityTest.shareToWeChat(styles).getMedia().toUrl());

        first.findViewById(R.id.txt_cancel_collection).performClick();
        waitFor("un-collected", () -> collected(me, "1") == null);
        // The row is looked up again, as the list may rebind its views after the change.
        TextView toggle = rowShowing(rv, "凤岭壹号").findViewById(R.id.txt_cancel_collection);
        waitFor("the row follows", () -> "收藏".equals(toggle.getText().toString()));
        toggle.performClick();
        waitFor("collected again", () -> collected(me, "1") != null);
        // Toggling style 1 leaves style 3 collected.
        assertNotNull(collected(me, "3"));

        rowShowing(rv, "凤岭壹号").findViewById(R.id.container).performClick();
        Intent house = nextStarted(styles);
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        // The house is passed as the string id 1 under bundle_all.
        assertEquals("1", house.getStringExtra("bundle_all"));
    }
}
