/*
 * Opens KnowActivity the way the guide grid does: a title extra plus the whole knowCategories
 * table serialised as "bundle_all". Categories become tabs. Each tab's fragment shows sub-category
 * chips above an article list that loads from the server in pages. The test compares the listed
 * titles with the knowContents rows of the chosen category, then checks that an article opens
 * WebActivity with its link.
 */
package com.draretia.house.main.house.know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.WebActivity;
import com.google.gson.JsonObject;

import house.server.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The buying guide as the House tab's guide grid (BuyHouseKnowAdapter) opens it: a sub-category and all categories. */
@RunWith(RobolectricTestRunner.class)
public class KnowActivityTest extends Harness {

    /**
     * Returns the expected titles for a category in store order, which is the order the list must
     * show.
     */
    private static List<String> titles(String categoryId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c : server.store().where("knowContents", "catid", categoryId)) out.add(Store.str(c, "title"));
        return out;
    }

    @Test
    public void categoriesAsTabsSubCategoriesAsChipsArticlesPagedAndOpened() {
        KnowActivity know = open(new Intent(app(), KnowActivity.class).putExtra("bundle_title", "购房资格")
                .putExtra("bundle_all", app().getGson().toJson(server.store().rows("knowCategories"))));
        TabLayout tabs = know.findViewById(R.id.tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("签约交房", tabs.getTabAt(1).getText().toString());
        assertEquals(0, tabs.getSelectedTabPosition());
        Fragment page = know.getSupportFragmentManager().getFragments().get(0);
        RecyclerView chips = page.getView().findViewById(R.id.rcv_title);
        assertEquals("贷款知识", text(row(chips, 1).itemView, R.id.txt));
        RecyclerView list = page.getView().findViewById(R.id.rcv);
        List<String> buying = titles("1");
        // With more than 10 articles, waiting first for 10 rows and then for the full list covers
        // both a first and a second page.
        assertTrue(buying.size() > 10);
        waitFor("first page", () -> rowTexts(list, R.id.txt_title).size() >= 10);
        // Exact equality with every title also checks that the second page is appended in order,
        // with no repeats.
        waitFor("second page", () -> rowTexts(list, R.id.txt_title).equals(buying));

        // Tapping the second chip switches the list to category "2" and puts the chip's name in
        // the screen title.
        tap(chips, row(chips, 1).itemView);
        assertEquals("贷款知识", text(know, R.id.txt_title));
        waitFor("the chip's articles", () -> rowTexts(list, R.id.txt_title).equals(titles("2")));
        assertTrue(row(chips, 1).itemView.findViewById(R.id.txt).isSelected());

        int first = 0;
        while (row(list, first).itemView.findViewById(R.id.container) == null) first++;   // past the head
        row(list, first).itemView.findViewById(R.id.container).performClick();
        Intent web = nextStarted(know);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Store.str(server.store().where("knowContents", "catid", "2").get(0), "linkurl"), web.getStringExtra("bundle_url"));
    }
}
