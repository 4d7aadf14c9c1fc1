/*
 * Opens house 12's detail and reaches HouseGalleryActivity twice: from the first banner picture
 * and from the third house style. One pager holds every image row followed by every style row. A
 * four-tab bar, a description and a per-type "n/total" index all follow the pager. The blurred
 * index grid jumps the pager and hides itself again.
 */
package com.draretia.house.main.house.gallery;

import static com.draretia.house.main.house.detail.HouseDetailActivityTest.openDetail;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.google.gson.JsonObject;

import house.server.Store;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gallery as the detail opens it: from a banner picture and from a house style. */
@RunWith(RobolectricTestRunner.class)
public class HouseGalleryActivityTest extends Harness {

    @Test
    public void pagesByTypeWithTabsFollowingAndTheIndexJumps() {
        HouseDetailActivity detail = openDetail("12");
        // With the counts noted here, pager positions 0–1, 2–3 and 4 hold the three image types,
        // and styles start at position 5; the index assertions below depend on this layout.
        List<JsonObject> images = server.store().where("houseImages", "house_id", "12");   // 效果图 ×2, 实景图 ×2, 样板间
        List<JsonObject> styles = server.store().where("houseStyles", "house_id", "12");
        ((ConvenientBanner<?>) detail.findViewById(R.id.img_head)).getViewPager().getChildAt(0).performClick();
        HouseGalleryActivity gallery = follow(detail, HouseGalleryActivity.class);
        TabLayout tabs = gallery.findViewById(R.id.tab);
        ViewPager pager = gallery.findViewById(R.id.view_pager);
        // There are four tabs: the three image types, plus floor plans as the last tab.
        assertEquals(4, tabs.getTabCount());
        assertEquals("户型图", tabs.getTabAt(3).getText().toString());
        assertEquals(images.size() + styles.size(), pager.getAdapter().getCount());
        assertEquals("效果图", text(gallery, R.id.txt_desc));

        // Position 3 is the second picture of the second type, so tab 1 is selected and the index
        // reads "2/2".
        pager.setCurrentItem(3);   // the second 实景图: its tab follows
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("2/2", text(gallery, R.id.txt_index));
        // Selecting the last tab moves the pager to the first style, whose position equals the
        // number of images, and restarts the index at 1 out of the style count.
        tabs.getTabAt(3).select();   // the first floor plan
        assertEquals(images.size(), pager.getCurrentItem());
        assertEquals(Store.str(styles.get(0), "img_title"), text(gallery, R.id.txt_desc));
        assertEquals("1/" + styles.size(), text(gallery, R.id.txt_index));

        gallery.findViewById(R.id.img_gallery).performClick();   // the blurred index grid
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.gallery_list).getVisibility());
        RecyclerView index = gallery.findViewById(R.id.rcv);
        View livePictures = row(index, 1).itemView;
        assertEquals("实景图", text(livePictures, R.id.txt));
        // Tapping the first entry of the grid's second group jumps to pager position 2, the first
        // picture of that type, closes the grid and selects tab 1.
        row((RecyclerView) livePictures.findViewById(R.id.rcv_item), 0).itemView.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, gallery.findViewById(R.id.gallery_list).getVisibility());
        assertEquals(1, tabs.getSelectedTabPosition());

        RecyclerView styleRow = detail.findViewById(R.id.rcv_house_style);
        tap(styleRow, row(styleRow, 2).itemView);
        HouseGalleryActivity fromStyle = follow(detail, HouseGalleryActivity.class);
        // A style opened from the detail lands at images.size() plus its style index, here 5 + 2 =
        // 7, with the last tab selected.
        assertEquals(images.size() + 2, ((ViewPager) fromStyle.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(Store.str(styles.get(2), "img_title"), text(fromStyle, R.id.txt_desc));
        assertEquals(3, ((TabLayout) fromStyle.findViewById(R.id.tab)).getSelectedTabPosition());
    }
}
