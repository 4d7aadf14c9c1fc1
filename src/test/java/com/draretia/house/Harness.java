package com.draretia.house;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.draretia.house.bean.UserBean;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.MainActivityTest;
import com.draretia.house.main.me.MeFragment;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import house.server.HouseServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests: the in-process stand-in server (started before the app reads house.api),
 * waiting on the main looper, following screens.
 */
public abstract class Harness {
    public static HouseServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = HouseServer.start(0).useForApp();
        }
    }

    /**
     * Lets the answers to the test's last requests in while the test still runs: a late one would
     * lay out this test's views on the main looper while the next test sets up.
     */
    @After
    public void settle() {
        waitFor("the server quiet", () -> server.quietFor() > 200);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; last toast: "
                        + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the seed user's mobile and password into the app's login screen and logs in. */
    public static void signIn(Activity login) {
        ((TextView) login.findViewById(R.id.txt_name)).setText("13800000000");
        ((TextView) login.findViewById(R.id.txt_password)).setText("123456");
        login.findViewById(R.id.txt_login).performClick();
        waitFor("logged in", App::isLogin);
    }

    /** Answers the activity's open permission request as a person would: allow or deny every name. */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor("a permission request", () -> (asked[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked[0].intent.getAction()));   // past the screen's own start
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(activity).receiveResult(asked[0].intent, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the activity started last, waiting for it. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a started activity from " + from.getClass().getSimpleName(), () -> {
            do {   // permission prompts are answered by answerPermissions, not followed
                next[0] = shadowOf(from).getNextStartedActivity();
            } while (next[0] != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next[0].getAction()));
            return next[0] != null;
        });
        return next[0];
    }

    /** Builds and shows the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the next screen that {@code from} starts. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = nextStarted(from);
        assertNotNull(intent.getComponent());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getName() + " but " + intent.getComponent());
        }
        return open(intent);
    }

    /** The texts of the visible TextViews below a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** The texts below a view laid out tall enough for all its rows (a list shows every row). */
    public static List<String> listed(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return texts(view);
    }

    /**
     * A user of the test's own in the server's store (a copy of the seed user with a new id, under the given mobile or,
     * when null, one made from the id, and the given real name or, when null, the seed's), logged in.
     */
    public static UserBean newUser(String mobile, String realname) {
        JsonObject u;
        synchronized (server.store()) {
            u = server.store().find("users", "id", "1").deepCopy();
            u.addProperty("id", server.store().nextId("users"));
            u.addProperty("mobile", mobile != null ? mobile : String.valueOf(13870000000L + Long.parseLong(u.get("id").getAsString())));
            u.addProperty("username", u.get("mobile").getAsString());
            if (realname != null) u.addProperty("realname", realname);
            server.store().insert("users", u);
        }
        return MainActivityTest.loginAs(u.get("mobile").getAsString(), "123456");
    }

    /** The Me tab's list (header first, then its rows) of the main screen, the tab chosen. */
    public static RecyclerView meList(MainActivity main) {
        main.findViewById(R.id.tab_me).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                RecyclerView rv = f.getView().findViewById(R.id.rcv);
                waitFor("the me tab", rv::isShown);
                listed(rv);
                return rv;
            }
        }
        throw new AssertionError("no me tab");
    }

    /** The row of a list whose texts hold the given text, scrolled to on the laid-out screen (kept there, as a person scrolls to it). */
    public static View rowShowing(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            lay(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
                    list.scrollToPosition(row.getAdapterPosition());
                    lay(list);
                    return row.itemView;
                }
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /** The screen that the Me tab's row titled {@code title} opens, from the start's main screen (the app's user logged in). */
    public static <T extends Activity> T fromMeRow(String title, Class<T> screen) {
        MainActivity main = MainActivityTest.openMain();
        rowShowing(meList(main), title).findViewById(R.id.container).performClick();
        return follow(main, screen);
    }

    /** Lays the screen out on the display, so its lists bind the rows that show. */
    public static void lay(View view) {
        View root = view.getRootView();
        int width = app().getResources().getDisplayMetrics().widthPixels;
        int height = app().getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
    }

    /**
     * Taps a view of the screen as a person does: after the last tap's frame (ButterKnife drops a second tap
     * within one), then the frame that the tap posts is taken.
     */
    public static void tap(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the text view below a view (a screen's form, a dialog's or a page's). */
    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void type(Activity screen, int id, String text) {
        type(screen.getWindow().getDecorView(), id, text);
    }

    /** The text of the text view below a view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The holder of a list's row at a position, scrolled to and bound by the list at the size its screen gives it. */
    public static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor("row " + position, () -> (holder[0] = rv.findViewHolderForAdapterPosition(position)) != null);
        return holder[0];
    }

    /**
     * The texts of the views with an id in a list's rows, scrolling down to its end (which asks for the next page); cut short
     * when a new answer replaces the list with fewer rows meanwhile, so that the caller's wait asks again.
     */
    public static List<String> rowTexts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            int position = i;
            RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
            rv.scrollToPosition(position);
            waitFor("row " + position, () -> position >= rv.getAdapter().getItemCount()
                    || (holder[0] = rv.findViewHolderForAdapterPosition(position)) != null);
            if (holder[0] == null) break;
            TextView view = holder[0].itemView.findViewById(id);
            if (view != null) out.add(view.getText().toString());
        }
        return out;
    }

    /** A finger's tap on a row of a list (down and up on it), as a RecyclerItemClickListener takes it. */
    public static void tap(RecyclerView rv, View child) {
        float x = child.getLeft() + 1;
        float y = child.getTop() + 1;
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's tap on the row at a position of a list laid out tall enough for all its rows. */
    public static void tap(RecyclerView rv, int position) {
        listed(rv);
        tap(rv, rv.getLayoutManager().findViewByPosition(position));
    }

    /** When the screen has finished, hands its result to the screen that started it for a result, as the system does. */
    public static void back(Activity caller, Intent started, Activity screen) {
        waitFor(screen.getClass().getSimpleName() + " finished", screen::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the page at a position of the screen's pager (R.id.view_pager) of fragments. */
    public static View page(FragmentActivity screen, int position) {
        return screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }
}
