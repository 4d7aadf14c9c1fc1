/*
 * Tests house search from the House tab and in select mode. The first test opens search from the
 * tab's head and checks paging, then city filtering through a round trip to LocationActivity, then
 * keyword filtering. The second opens select mode directly and follows two picked houses to the
 * shop page and its share link. Expected lists come from houses(), which applies the same filters
 * to the server store.
 */
package com.draretia.house.main.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;
import com.draretia.house.main.house.location.LocationActivity;
import com.draretia.house.main.service.promotion.ShowSelectHouseActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;

import house.server.Store;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Searching houses from the House tab: by keyword and city, ten a page. */
@RunWith(RobolectricTestRunner.class)
public class SearchHouseActivityTest extends Harness {

    /**
     * Each step waits for the list to equal the expected titles exactly, so order and paging both
     * count.
     */
    @Test
    public void searchesByKeywordAndCityPageByPage() {
        MainActivity main = open(new Intent(app(), MainActivity.class));
        // Stays null if there is no HouseFragment, and then row() fails on the next line.
        RecyclerView tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseFragment) tab = f.getView().findViewById(R.id.rcv);
        }
        // The search entry sits in the tab's first row, the head.
        row(tab, 0).itemView.findViewById(R.id.txt_find).performClick();
        SearchHouseActivity search = open(nextStarted(main));
        RecyclerView rv = search.findViewById(R.id.rcv);
        TextView keyword = search.findViewById(R.id.edt_search);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));   // the entry animation

        // the empty keyword lists all houses, ten a page: reaching the end of the first brings the second
        List<String> all = houses("", "");
        // More than ten houses are needed so that "both pages" really has two pages.
        assertTrue(all.size() > 10);
        // Matching the full list means the second page was loaded once the first page's end was
        // reached.
        waitFor("both pages", () -> rowTexts(rv, R.id.txt_name).equals(all));

        // a city: its houses, from the first page again
        search.findViewById(R.id.txt_area).performClick();
        // The area picker is started for a result, which is sent back later with receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(search).getNextStartedActivityForResult();
        LocationActivity cities = open(asked.intent);
        RecyclerView list = cities.findViewById(R.id.rcv);
        waitFor("the cities", () -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View city = row(list, i).itemView;
            if ("桂林市".equals(((TextView) city.findViewById(R.id.txt_city)).getText().toString())) {
                city.findViewById(R.id.lyt_all).performClick();
                break;
            }
        }
        // Passes LocationActivity's result code and intent back to search, as finishing it would.
        shadowOf(search).receiveResult(asked.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        // The area label shows the picked city's name.
        assertEquals("桂林市", ((TextView) search.findViewById(R.id.txt_area)).getText().toString());
        // Choosing a city reloads from the first page, filtered on city_adcode "450300".
        waitFor("the city's houses", () -> rowTexts(rv, R.id.txt_name).equals(houses("", "450300")));

        // Changing the keyword alone starts a new search; no button is pressed.
        keyword.setText("漓江");
        // Keyword and city filters apply together.
        waitFor("the keyword's houses", () -> rowTexts(rv, R.id.txt_name).equals(houses("漓江", "450300")));
    }

    /** Select mode, as the service list's house entry opens it: the chosen houses go to a shop page that is shared. */
    @Test
    public void selectModeSharesTheChosenHousesAsAShop() {
        UserBean me = MainActivityTest.loginAs("13800000000", "123456");
        // Storage permissions are granted up front so that sharing does not stop at a permission
        // prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A bundle_all of "1" opens select mode.
        SearchHouseActivity search = open(new Intent(app(), SearchHouseActivity.class).putExtra("bundle_all", "1"));
        RecyclerView rv = search.findViewById(R.id.rcv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        List<String> all = houses("", "");
        waitFor("the houses", () -> rowTexts(rv, R.id.txt_name).equals(all));
        // Position 0 is not a house row, so positions 1 and 3 are the first and third titles,
        // all.get(0) and all.get(2).
        for (int position : new int[]{1, 3}) {
            row(rv, position).itemView.findViewById(R.id.container).performClick();
            assertTrue(row(rv, position).itemView.findViewById(R.id.img_select).isSelected());
        }
        // The counter shows how many houses are picked.
        assertEquals("2", ((TextView) search.findViewById(R.id.txt_count)).getText().toString());

        // The go button starts the shop page with the picked houses.
        search.findViewById(R.id.fyt_go).performClick();
        ShowSelectHouseActivity shop = open(nextStarted(search));
        RecyclerView chosen = shop.findViewById(R.id.rcv);
        waitFor("the chosen houses", () -> rowTexts(chosen, R.id.txt_name).equals(Arrays.asList(all.get(0), all.get(2))));
        shop.findViewById(R.id.img_switch).performClick();   // one house a row
        shadowOf(Looper.getMainLooper()).idle();
        shop.findViewById(R.id.img_right).performClick();
        waitFor("the share board", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);   // 微信
        // The shop link lists the picked ids comma-joined in pick order, for example "12,15".
        String ids = Store.str(server.store().find("houses", "title", all.get(0)), "id") + ","
                + Store.str(server.store().find("houses", "title", all.get(2)), "id");
        // The user's id and the joined ids go into the shop URL that is shared.
        String shopUrl = "http://www.estate-app.example/h5/shop_me2.php?id=" + me.getID() + "&hid=" + ids;
        waitFor("shared", () -> ShareAction.getLastShared() != null && shopUrl.equals(ShareAction.getLastShared().getMedia().toUrl()));
    }

    /** Titles of the approved houses whose title or address holds the keyword, in a city ("" for all). */
    static List<String> houses(String keyword, String cityAdcode) {
        List<String> out = new ArrayList<>();
        for (JsonObject h : server.store().rows("houses")) {
            if ("1".equals(Store.str(h, "sh")) && (cityAdcode.isEmpty() || cityAdcode.equals(Store.str(h, "city_adcode")))
                    && (Store.str(h, "title").contains(keyword) || Store.str(h, "address").contains(keyword))) {
                out.add(Store.str(h, "title"));
            }
        }
        return out;
    }
}
