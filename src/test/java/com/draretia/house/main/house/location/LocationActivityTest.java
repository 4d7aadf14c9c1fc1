/*
 * Opens LocationActivity and checks its single city list against the test server's gazetteer. The
 * list holds a current-city row, then the hot cities, then every city sorted by the first letter
 * of its pinyin. The test then drives the LetterView index by touch and picks a city, which must
 * finish the activity with that city's name as its result.
 */
package com.draretia.house.main.house.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.view.LetterView;
import com.google.gson.JsonObject;

import house.server.Store;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The city picker of the House tab's city: hot cities, all cities by letter, the letter index. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest extends Harness {

    @Test
    public void hotCitiesThenAllByLetterTheIndexJumpsAndTheChoiceGoesBack() {
        LocationActivity picker = open(new Intent(app(), LocationActivity.class));
        RecyclerView rv = picker.findViewById(R.id.rcv);
        waitFor("the cities", () -> rv.getAdapter() != null);
        List<String> hot = new ArrayList<>();
        List<String> all = new ArrayList<>();
        for (JsonObject g : server.store().where("gazetteer", "level", "city")) {
            all.add(Store.str(g, "name"));
            if ("1".equals(Store.str(g, "hot"))) hot.add(Store.str(g, "name"));
        }
        // The sort key is the first letter of the first pinyin reading of a name's first
        // character. List.sort is stable, so cities sharing a letter keep their store order.
        all.sort(Comparator.comparing(city -> PinyinHelper.toHanyuPinyinStringArray(city.charAt(0))[0].charAt(0)));
        List<String> rows = new ArrayList<>();
        // With no location fix, the first row shows a placeholder label instead of a city.
        rows.add("正在定位");   // no fix yet
        rows.addAll(hot);
        rows.addAll(all);
        assertEquals(rows, cities(rv));

        // the index: its last letter brings the last city into view
        LinearLayoutManager layout = (LinearLayoutManager) rv.getLayoutManager();
        rv.scrollToPosition(0);
        // Scrolling to the top first puts the last row off screen, so the jump to it can be
        // observed.
        waitFor("the top", () -> layout.findFirstCompletelyVisibleItemPosition() == 0);
        assertTrue(layout.findLastCompletelyVisibleItemPosition() < rows.size() - 1);
        LetterView index = picker.findViewById(R.id.letterView);
        long t = SystemClock.uptimeMillis();
        // Touching 2 px above the index's bottom edge lands on its last letter; a down followed by
        // an up 50 ms later forms a tap.
        index.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, index.getHeight() - 2, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, index.getHeight() - 2, 0));
        waitFor("the jump", () -> layout.findLastCompletelyVisibleItemPosition() == rows.size() - 1);

        // the unknown current city is no choice; a hot city is
        row(rv, 0).itemView.findViewById(R.id.lyt_all).performClick();
        assertFalse(picker.isFinishing());
        row(rv, 1).itemView.findViewById(R.id.lyt_all).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked name comes back in the result's "bundle_all" extra; row 1 is the first hot
        // city.
        assertEquals(hot.get(0), shadowOf(picker).getResultIntent().getStringExtra("bundle_all"));
    }

    /**
     * Collects the city label of each adapter row, in adapter order, for comparison with the
     * expected list.
     */
    static List<String> cities(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).itemView.findViewById(R.id.txt_city)).getText().toString());
        }
        return out;
    }
}
