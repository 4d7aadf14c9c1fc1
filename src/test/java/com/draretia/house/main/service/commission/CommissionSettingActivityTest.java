/*
 * Opens commission settings from the company grid at position 3 for a fresh agent. It checks the
 * shown percentages of the first two tiers, drags the first tier's scale to raise it, and saves.
 * drag sends a down, move and up touch sequence and then draws the view so the change reaches the
 * screen. The saved rows for the agent are read back in stored order and joined into one string.
 */
package com.draretia.house.main.service.commission;

import static com.draretia.house.main.service.ServiceScreens.fromGrid;
import static com.draretia.house.main.service.ServiceScreens.newAgent;
import static com.draretia.house.main.service.ServiceScreens.shows;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.service.ServiceCompanyAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommissionSettingActivityTest extends Harness {

    /** Drags a finger across the view by dx pixels (to the left for a positive dx), then the view is drawn. */
    private static void drag(View view, int dx) {
        long now = SystemClock.uptimeMillis();
        // The touch starts dx to the right of the centre and moves back to the centre, so a
        // positive dx drags left by dx pixels. For example, with a width of 300 and dx of 150, the
        // touch goes from 300 to 150.
        int x = view.getWidth() / 2 + dx;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x - dx, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x - dx, 10, 0));
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
        // height when the view has no size yet.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void theSplitShowsAndADraggedPercentIsSaved() {
        String me = newAgent("13900006001", "公司经理");
        CommissionSettingActivity settings = fromGrid(new ServiceCompanyAdapter(), 3, CommissionSettingActivity.class);
        shows(settings, "一级经纪人");
        RecyclerView list = settings.findViewById(R.id.rcv);
        View first = rowShowing(list, "一级经纪人");
        assertEquals("60%", ((TextView) first.findViewById(R.id.txt_percent)).getText().toString());
        assertEquals("30%", ((TextView) rowShowing(list, "二级经纪人").findViewById(R.id.txt_percent)).getText().toString());
        // Laying out first gives the row's scroll view a real width, which drag uses to place its
        // touch.
        lay(list);
        drag(first.findViewById(R.id.scrollView), 150);   // ten steps of 15 px
        // The 150 px drag moved the first tier from 60% to 70%, ten points for ten steps, so each
        // step is one point.
        assertEquals("70%", ((TextView) first.findViewById(R.id.txt_percent)).getText().toString());
        tap(settings, R.id.txt_save);
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        StringBuilder saved = new StringBuilder();
        for (JsonObject setting : server.store().where("commissionSettings", "uid", me)) {
            saved.append(setting.get("type").getAsString()).append(':').append(setting.get("percent").getAsInt()).append(' ');
        }
        // Tier 1 holds the dragged 70 and tier 2 keeps 30. A third tier, not checked on screen, is
        // saved at 10. The trailing space comes from the loop appending one after every row.
        assertEquals("1:70 2:30 3:10 ", saved.toString());
    }
}
