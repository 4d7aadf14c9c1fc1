/*
 * Tests the House tab list against rows in the server store. The list starts with three head rows
 * (head, buying guide, agents), then house rows, then one footer; every count and position below
 * relies on this layout. It checks that the first page is filled and that reaching the footer
 * loads the next page, that each entry starts the right screen with the right extras, and that the
 * head has no banners when none are passed in. Expected values come from the store tables through
 * the helpers at the end, not from constants.
 */
package com.draretia.house.main.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.house.agent.AgentHomeActivity;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.main.house.know.KnowActivity;
import com.draretia.house.main.house.location.LocationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import house.server.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The House tab: head, buying guide, agents and the city's houses from the server; its entries. */
@RunWith(RobolectricTestRunner.class)
public class HouseFragmentTest extends Harness {

    /**
     * Page size is ten, so the store needs more than ten approved houses for the second page to
     * matter.
     */
    @Test
    public void listsFilledFromServerAndNextPageAtEnd() {
        MainActivity main = openMain();
        RecyclerView rv = houseList(main);
        List<String> houses = houseTitles("");
        // Three head rows, ten houses and the footer: 3 + 10 + 1 = 14 items.
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 3 + 10 + 1);

        View head = row(rv, 0).itemView;
        ConvenientBanner<?> banner = head.findViewById(R.id.vp);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Banners come through the launch extra set by openMain, so their count must equal the
        // stored table.
        assertEquals(rows("banners").size(), banner.getViewPager().getAdapter().getCount());
        RecyclerView news = head.findViewById(R.id.rcv);
        assertEquals(str(rows("news").get(0), "title"), text(row(news, 0).itemView, R.id.txt_title));
        assertEquals(rows("ads").size(), ((ViewGroup) head.findViewById(R.id.lyt_all)).getChildCount());

        // The guide's grid shows every category's "small" names flattened in order, for example
        // [[A, B], [C]] gives A, B, C.
        List<String> knowNames = new ArrayList<>();
        for (JsonObject c : rows("knowCategories")) {
            for (JsonElement s : c.getAsJsonArray("small")) knowNames.add(str(s.getAsJsonObject(), "name"));
        }
        assertEquals(knowNames, rowTexts(row(rv, 1).itemView.findViewById(R.id.rcv), R.id.txt));
        List<String> agentNames = new ArrayList<>();
        for (JsonObject a : rows("agents")) agentNames.add(str(a, "realname"));
        assertEquals(agentNames, rowTexts(row(rv, 2).itemView.findViewById(R.id.rcv), R.id.txt_name));
        // The first page is exactly the first ten approved titles, in server order.
        assertEquals(houses.subList(0, 10), houseRows(rv));

        // Bringing up the footer row is what asks for the next page.
        row(rv, rv.getAdapter().getItemCount() - 1);
        // After the second page, every approved house is listed between the three head rows and
        // the footer.
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 3 + houses.size() + 1);
        assertEquals(houses, houseRows(rv));
        // Once all pages are in, the footer switches to 没有更多.
        assertEquals("没有更多", text(row(rv, rv.getAdapter().getItemCount() - 1).itemView, R.id.txt));
    }

    /**
     * Each click below starts a screen that nextStarted then takes off the queue, so the checks
     * must run in this order.
     */
    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = openMain();
        RecyclerView rv = houseList(main);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 3 + 10 + 1);
        View head = row(rv, 0).itemView;

        ((ConvenientBanner<?>) head.findViewById(R.id.vp)).getViewPager().getChildAt(0).performClick();
        // A banner opens WebActivity with the banner's linkurl.
        assertWeb(nextStarted(main), str(rows("banners").get(0), "linkurl"));
        row((RecyclerView) head.findViewById(R.id.rcv), 0).itemView.performClick();
        // A news row also passes the title 热点资讯 along with its link.
        assertEquals("热点资讯", assertWeb(nextStarted(main), str(rows("news").get(0), "linkurl")).getStringExtra("bundle_title"));
        ((ViewGroup) head.findViewById(R.id.lyt_all)).getChildAt(0).performClick();
        assertWeb(nextStarted(main), str(rows("ads").get(0), "url"));
        head.findViewById(R.id.txt_find).performClick();
        assertEquals(SearchHouseActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // The guide grid's second entry must be 贷款知识 in the store's category data.
        row((RecyclerView) row(rv, 1).itemView.findViewById(R.id.rcv), 1).itemView.performClick();
        Intent know = nextStarted(main);
        assertEquals(KnowActivity.class.getName(), know.getComponent().getClassName());
        assertEquals("贷款知识", know.getStringExtra("bundle_title"));
        row((RecyclerView) row(rv, 2).itemView.findViewById(R.id.rcv), 0).itemView.performClick();
        Intent agent = nextStarted(main);
        assertEquals(AgentHomeActivity.class.getName(), agent.getComponent().getClassName());
        assertEquals(str(rows("agents").get(0), "id"), agent.getStringExtra("bundle_all"));
        // Positions 0 to 2 are head rows, so position 4 is the second house, matched against the
        // second stored house.
        row(rv, 4).itemView.findViewById(R.id.container).performClick();
        Intent detail = nextStarted(main);
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(str(rows("houses").get(1), "id"), detail.getStringExtra("bundle_all"));

        // the city entry: pick a city on LocationActivity, the tab then shows that city's houses
        head.findViewById(R.id.txt_city).performClick();
        // Opening the started intent gives a live LocationActivity, and the same start is read
        // from the for-result queue so its result can be sent back.
        LocationActivity location = open(nextStarted(main));
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        RecyclerView cities = location.findViewById(R.id.rcv);
        waitFor("cities", () -> cities.getAdapter() != null);
        // Only the row labelled 桂林市 is tapped, which sets that activity's result.
        for (int i = 0; i < cities.getAdapter().getItemCount(); i++) {
            View city = row(cities, i).itemView;
            if ("桂林市".equals(text(city, R.id.txt_city))) city.findViewById(R.id.lyt_all).performClick();
        }
        // Passes the picked city's result back to MainActivity, as finishing LocationActivity
        // would.
        shadowOf(main).receiveResult(asked.intent, shadowOf(location).getResultCode(), shadowOf(location).getResultIntent());
        // The expected list uses a prefix match, so 桂林 covers cities stored as 桂林市.
        List<String> guilin = houseTitles("桂林");
        waitFor("the city's houses", () -> rv.getAdapter().getItemCount() == 3 + guilin.size() + 1);
        assertEquals(guilin, houseRows(rv));
        assertEquals("桂林市", text(row(rv, 0).itemView, R.id.txt_city));
    }

    /** LaunchActivity starts the main screen without banners when the start pictures do not come. */
    @Test
    public void withoutBannersTheHeadHasNone() {
        // No banner extra is given, unlike openMain, so the head has nothing to show.
        MainActivity main = open(new Intent(app(), MainActivity.class));
        RecyclerView rv = houseList(main);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 3 + 10 + 1);
        assertEquals(View.GONE, row(rv, 0).itemView.findViewById(R.id.vp).getVisibility());
    }

    /**
     * Serialises the stored banners to JSON into bundle_all, which is where the tab gets its
     * banners.
     */
    private static MainActivity openMain() {
        return open(new Intent(app(), MainActivity.class)
                .putExtra("bundle_all", app().getGson().toJson(rows("banners"))));
    }

    /**
     * Fails with an AssertionError if MainActivity holds no HouseFragment, rather than returning
     * null.
     */
    public static RecyclerView houseList(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseFragment) return f.getView().findViewById(R.id.rcv);
        }
        throw new AssertionError("no HouseFragment");
    }

    private static Intent assertWeb(Intent intent, String url) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("bundle_url"));
        return intent;
    }

    /** Titles of the approved houses of a city ("" for all), in the server's order. */
    private static List<String> houseTitles(String city) {
        List<String> out = new ArrayList<>();
        for (JsonObject h : rows("houses")) {
            if ("1".equals(str(h, "sh")) && str(h, "city").startsWith(city)) out.add(str(h, "title"));
        }
        return out;
    }

    /**
     * Skips the three head rows and the footer: with 14 items it reads positions 3 to 12, which
     * gives ten titles.
     */
    private static List<String> houseRows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 3; i < rv.getAdapter().getItemCount() - 1; i++) out.add(text(row(rv, i).itemView, R.id.txt_name));
        return out;
    }

    private static List<JsonObject> rows(String table) {
        return server.store().rows(table);
    }

    private static String str(JsonObject row, String field) {
        return Store.str(row, field);
    }
}
