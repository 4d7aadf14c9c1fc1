/*
 * Drives ReportActivity, the customer report form, from two entry points. From Customer
 * management's empty-list button, the house is picked from a list. From a house detail, the house
 * is fixed and the list is hidden. Contacts is registered under the contacts authority so the
 * picker's result resolves to a name and number. click idles the main looper after each tap, and
 * commitExpecting presses commit and waits for a given toast. The tests check the validation
 * messages in order, then the report row stored by the test server.
 */
package com.draretia.house.main.house.report;

import static com.draretia.house.main.house.detail.HouseDetailActivityTest.laidOut;
import static com.draretia.house.main.house.detail.HouseDetailActivityTest.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.customer.manage.CustomerManageActivity;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.google.gson.JsonObject;

import house.server.Store;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer report (报备): from Customer management with no house given, and from a house's detail. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest extends Harness {

    /** The phone's address book, as the contacts app serves it: contact 5 has one number, others none. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true marks the provider as ready for queries.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Phone queries are recognised by their URI prefix. The first selection argument is
            // read as the contact id, so only contact 5 yields a number and any other id gives an
            // empty cursor.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{"data1"});
                if ("5".equals(args[0])) phones.addRow(new Object[]{"13607000010"});
                return phones;
            }
            // Any other URI is treated as a contact lookup: one row whose id is the URI's last
            // segment and whose name is fixed.
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{uri.getLastPathSegment(), "通讯录客户"});
            return contact;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A tap, then the frame after it (ButterKnife takes one click a frame). */
    private static void click(View view) {
        view.performClick();
        // Idling runs the work posted by the click before the next step, so a following click
        // isn't dropped within the same frame.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void commitExpecting(ReportActivity report, String toast) {
        click(report.findViewById(R.id.txt_commit));
        // Polls until the latest toast equals the expected text, because validation or the
        // server's reply may arrive later.
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void customerManagementReportsAPickedHouseAndListsIt() {
        // The report is stored under this user's id, which is how the stored row is found
        // afterwards.
        UserBean user = newUser(null, "报备人");
        // Registering the provider before the picker runs lets its result resolve to contact 5's
        // name and number.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ActivityController<CustomerManageActivity> controller = Robolectric.buildActivity(CustomerManageActivity.class).setup();
        CustomerManageActivity manage = controller.get();
        // The first fragment's empty-state view is also the button that opens the form; it shows
        // only after the list has loaded empty.
        View empty = manage.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.txt_report);
        waitFor("empty list", () -> empty.getVisibility() == View.VISIBLE);
        empty.performClick();
        ReportActivity report = follow(manage, ReportActivity.class);

        RecyclerView houses = report.findViewById(R.id.rcv_house);
        waitFor("houses", () -> houses.getAdapter() != null);
        // Only houses flagged iscanreport "1" are offered, and the list is expected in store
        // order, so row 1 is the second of them.
        List<JsonObject> reportable = server.store().where("houses", "iscanreport", "1");
        View second = row(houses, 1).itemView;
        assertEquals(Store.str(reportable.get(1), "title"), text(second, R.id.txt));
        // Commit is pressed before each missing field is filled, which fixes the validation order:
        // name, then house, then the rest.
        commitExpecting(report, "请输入姓名");
        click(report.findViewById(R.id.txt_member));   // the contacts picker
        // The picker needs a runtime permission; once it is granted, the activity starts
        // ACTION_PICK for a result.
        answerPermissions(report, true);
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The result data points at contact 5, whose one number fills the phone field.
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "5")));
        assertEquals("通讯录客户", ((EditText) report.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("13607000010", ((EditText) report.findViewById(R.id.edt_tel)).getText().toString());
        commitExpecting(report, "请选择楼盘");
        second.performClick();
        click(report.findViewById(R.id.txt_woman));
        // img_add adds another phone row to lyt_tel_extend; the stored report joins its number to
        // the first with "|".
        click(report.findViewById(R.id.img_add));
        ViewGroup extra = report.findViewById(R.id.lyt_tel_extend);
        ((EditText) extra.getChildAt(0).findViewById(R.id.tel)).setText("13607000011");

        click(report.findViewById(R.id.txt_time_content));   // the calendar
        AlertDialog calendar = (AlertDialog) ShadowDialog.getLatestDialog();
        View fifteenth = null;
        // Scans the calendar dialog's touchable views for an enabled day cell labelled 15; if
        // several match, the last one wins.
        for (View v : calendar.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "15".equals(((TextView) v).getText().toString()) && v.isEnabled()) fifteenth = v;
        }
        fifteenth.performClick();
        click(calendar.getButton(DialogInterface.BUTTON_POSITIVE));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1, and it is padded to two digits, so a MONTH
        // of 2 gives "…-03-15".
        String date = String.format("%d-%02d-15", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        assertEquals(date, text(report, R.id.txt_time_content));
        click(report.findViewById(R.id.edt_time));   // the time dialog
        // The time dialog fragment is added under the empty tag.
        SelectTimeDialogFragment times = (SelectTimeDialogFragment) report.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView slots = times.getView().findViewById(R.id.rcv);
        // Row 12 of the slot list is expected to show 14:00, and picking it writes that time into
        // the field.
        tap(slots, row(slots, 12).itemView);
        assertEquals("14:00", text(report, R.id.edt_time));

        commitExpecting(report, "报备成功");
        JsonObject stored = server.store().find("reports", "uid", user.id);
        assertEquals(Store.str(reportable.get(1), "id"), Store.str(stored, "house_id"));
        assertEquals("通讯录客户", Store.str(stored, "customer"));
        assertEquals("13607000010|13607000011", Store.str(stored, "phone"));
        assertEquals("女", Store.str(stored, "sex"));
        // go_off joins the date and the time with no separator between them.
        assertEquals(date + "14:00", Store.str(stored, "go_off"));

        // Pausing and resuming Customer management makes it reload on resume, so the new customer
        // gets listed.
        controller.pause().resume();   // back on Customer management, which reloads
        waitFor("listed", () -> laidOut(manage).contains("通讯录客户"));
    }

    @Test
    public void detailReportsItsHouseAndNeedsAPhone() {
        UserBean user = newUser(null, "详情报备");
        // House 3's detail passes its house to the form, so the house list is hidden and the
        // stored row carries house_id "3".
        HouseDetailActivity detail = openDetail("3");
        detail.findViewById(R.id.img_report).performClick();
        ReportActivity report = follow(detail, ReportActivity.class);
        assertEquals(View.GONE, report.findViewById(R.id.rcv_house).getVisibility());
        // The provider is registered after the form opens, which still works because it is queried
        // only when the picker's result is resolved.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        click(report.findViewById(R.id.txt_member));   // a contact with no number
        answerPermissions(report, true);
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        // Contact 6 has no number, so the phone field stays empty and commit stops at the phone
        // check.
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "6")));
        assertEquals("", ((EditText) report.findViewById(R.id.edt_tel)).getText().toString());
        ((EditText) report.findViewById(R.id.edt_name)).setText("详情客户");
        commitExpecting(report, "请输入手机号");
        ((EditText) report.findViewById(R.id.edt_tel)).setText("13607000012");
        commitExpecting(report, "报备成功");
        JsonObject stored = server.store().find("reports", "uid", user.id);
        assertEquals("3", Store.str(stored, "house_id"));
        // Sex was never chosen here, so the stored value is the form's default.
        assertEquals("男", Store.str(stored, "sex"));
        assertTrue(Store.str(stored, "phone").equals("13607000012"));
    }
}
