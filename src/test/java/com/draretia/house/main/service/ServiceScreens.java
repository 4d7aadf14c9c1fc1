package com.draretia.house.main.service;

import static com.draretia.house.Harness.app;
import static com.draretia.house.Harness.texts;
import static com.draretia.house.Harness.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draretia.house.R;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;

/** What the service screens' tests do as a person would: tap, type, read lists and tips. */
public final class ServiceScreens {

    private ServiceScreens() {
    }

    /** The seed user logged in, the main screen on its Service tab. */
    public static MainActivity serviceTab() {
        MainActivityTest.loginAs("13800000000", "123456");
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.tab_service).performClick();
        waitFor("the Service tab", () -> main.findViewById(R.id.lyt_class).isShown());
        return main;
    }

    /** A tap: the click, then what it posted (ButterKnife takes the next click after that). */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Lays the screen out on a phone-sized window, so its lists bind their rows. */
    public static void lay(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Waits until the screen shows the text. */
    public static void shows(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        waitFor(text, () -> {
            lay(root);
            return texts(root).contains(text);
        });
    }

    /** The row of a list that holds the text (scrolled to when needed). */
    public static View row(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            lay(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The text of the tip that a form shows beside a field ("" when none shows). */
    public static String tip() {
        PopupWindow tip = shadowOf(app()).getLatestPopupWindow();
        String text = tip != null && tip.isShowing() ? ((TextView) tip.getContentView().findViewById(R.id.txt)).getText().toString() : "";
        if (tip != null) tip.dismiss();
        return text;
    }
}
