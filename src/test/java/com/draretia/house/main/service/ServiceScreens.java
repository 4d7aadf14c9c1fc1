package com.draretia.house.main.service;

import static com.draretia.house.Harness.app;
import static com.draretia.house.Harness.lay;
import static com.draretia.house.Harness.nextStarted;
import static com.draretia.house.Harness.open;
import static com.draretia.house.Harness.server;
import static com.draretia.house.Harness.tap;
import static com.draretia.house.Harness.texts;
import static com.draretia.house.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.draretia.house.R;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;
import com.draretia.house.view.PushHouseInputView;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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

    /** Types into the titled rows of a form: {id name, text} pairs. */
    public static void input(Activity screen, String[][] fields) {
        for (String[] field : fields) {
            int id = screen.getResources().getIdentifier(field[0], "id", screen.getPackageName());
            ((PushHouseInputView) screen.findViewById(id)).setText(field[1]);
        }
    }

    /** Picks a day in the calendar dialog of a date row. */
    public static void pickDate(Activity screen, int id, int year, int month, int day) {
        tap(screen, id);
        MaterialCalendarView calendar = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), MaterialCalendarView.class);
        calendar.setSelectedDate(CalendarDay.from(year, month - 1, day));
        confirm();
    }

    private static <V> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Waits until the screen shows the text. */
    public static void shows(Activity screen, String text) {
        View root = screen.getWindow().getDecorView();
        waitFor(text, () -> {
            lay(root);
            return texts(root).contains(text);
        });
    }

    /** The text of the tip that a form shows beside a field ("" when none shows). */
    public static String tip() {
        PopupWindow tip = shadowOf(app()).getLatestPopupWindow();
        String text = tip != null && tip.isShowing() ? ((TextView) tip.getContentView().findViewById(R.id.txt)).getText().toString() : "";
        if (tip != null) tip.dismiss();
        return text;
    }

    /** A new agent of the test's own (so no other test's writes touch it), logged in. Returns the id. */
    public static String newAgent(String mobile, String name) {
        JsonObject user = new JsonObject();
        for (String[] field : new String[][]{{"username", mobile}, {"mobile", mobile}, {"pwd", "123456"}, {"realname", name},
                {"jibie", "普通经纪人"}, {"referrer", ""}, {"state", "0"}}) {
            user.addProperty(field[0], field[1]);
        }
        server.store().insert("users", user);
        return MainActivityTest.loginAs(mobile, "123456").getID();
    }

    /** Puts a role grid on a screen, taps its tile and opens the screen that the tile's intent names. */
    public static <T extends Activity> T fromGrid(RecyclerView.Adapter<?> grid, int position, Class<T> expected) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(grid);
        host.setContentView(list);
        list.scrollToPosition(position);
        lay(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lyt).performClick();
        return open(started(host, expected));
    }

    /** The intent of the screen that the activity started, which must be the expected one. */
    public static Intent started(Activity from, Class<? extends Activity> expected) {
        Intent intent = nextStarted(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Chooses an entry of the list dialog on show. */
    private static void chooseItem(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text below a view. */
    public static void clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the dialog on show. */
    public static void confirm() {
        ((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks a picture as a person would on the screen's picture chooser ("从相册选择"): the gallery
     * answers with a file, and the crop screen writes its result where it was told to.
     */
    public static void pickPicture(Activity screen, int color) {
        chooseItem(1);
        Intent gallery = nextStarted(screen);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = picture(new File(screen.getCacheDir(), "picked" + color + ".png"), color);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = nextStarted(screen);
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        picture(new File(output.getPath()), color);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File picture(File file, int color) {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }
}
