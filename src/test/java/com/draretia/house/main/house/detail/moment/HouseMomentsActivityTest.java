/*
 * Opens house 9's detail and checks its news summary against the test server's houseNews rows. It
 * then follows the count into HouseMomentsActivity and compares the listed titles with those same
 * rows. The expected order is the reverse of the store's order, taken as newest first.
 */
package com.draretia.house.main.house.detail.moment;

import static com.draretia.house.main.house.detail.HouseDetailActivityTest.openDetail;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.google.gson.JsonObject;

import house.server.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The house's news: the detail shows the newest and their count, which opens them all. */
@RunWith(RobolectricTestRunner.class)
public class HouseMomentsActivityTest extends Harness {

    @Test
    public void countOpensTheHousesNewsNewestFirst() {
        HouseDetailActivity detail = openDetail("9");
        List<String> titles = new ArrayList<>();
        // Inserting each title at index 0 reverses the store's row order, so titles.get(0) is the
        // last stored row, the one the detail shows as newest.
        for (JsonObject n : server.store().where("houseNews", "build_id", "9")) titles.add(0, Store.str(n, "title"));
        // The count label embeds the number of news rows in full-width brackets; for example, 3
        // rows give "楼盘动态（3）".
        assertEquals("楼盘动态（" + titles.size() + "）", text(detail, R.id.txt_moments_count));
        assertEquals(titles.get(0), text(detail, R.id.txt_moments_title));

        detail.findViewById(R.id.txt_moments_count).performClick();
        HouseMomentsActivity moments = follow(detail, HouseMomentsActivity.class);
        assertEquals(Store.str(server.store().find("houses", "id", "9"), "title"), text(moments, R.id.txt_title));
        RecyclerView rcv = moments.findViewById(R.id.rcv);
        // The list loads asynchronously, and its adapter is set only once the data has arrived.
        waitFor("news", () -> rcv.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rcv.getAdapter().getItemCount(); i++) shown.add(text(row(rcv, i).itemView, R.id.txt_moments_title));
        assertEquals(titles, shown);
    }
}
