/*
 * Checks two paths from the Me header's area. The first binds a shop number: it is refused when
 * empty or unknown and accepted for a known one. The second applies for cooperation using a
 * contact picked from a fake address book. Contacts serves that address book once registered under
 * the contacts authority, and its query answers both the contact lookup and the phone lookup.
 * MainActivity is built through a controller so the test can pause and resume it to refresh the
 * header after binding. The bind screen stays open under the application screen, so its field is
 * set again after the application finishes.
 */
package com.draretia.house.main.me.bindshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The Me header's bound area: binding a shop by its number, and applying for cooperation. */
@RunWith(RobolectricTestRunner.class)
public class BindShopActivityTest extends Harness {

    /** The phone's address book, holding one contact with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone queries are told apart by URI prefix, and any other URI is answered as a
            // contact lookup.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                // Only the selection CONTACT_ID=7 gets a number; any other selection gets an empty
                // cursor.
                if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=7").equals(selection)) phones.addRow(new Object[]{"13790923001"});
                return phones;
            }
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            // The contact's _ID is the last path segment of the URI asked for, so a pick of
            // .../contacts/7 gives id 7, which the phone query must then use for a number to be
            // found.
            contact.addRow(new Object[]{uri.getLastPathSegment(), "黄店长"});
            return contact;
        }

        /**
         * onCreate reports a successful start; the other operations do nothing, with getType and
         * insert giving null and delete and update giving 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aShopNumberBindsTheHeadersAreaAndAnApplicationTakesAPickedContact() {
        UserBean me = newUser("13809092301", null);
        // Grants these two permissions before MainActivity is built.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // setup runs create, start and resume, and the controller is kept for the later pause and
        // resume.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView rv = meList(main.get());
        TextView area = rv.getChildAt(0).findViewById(R.id.txt_bind_area);
        // A new user's header shows this district as its bound area.
        waitFor("the header", () -> "青秀区".equals(area.getText().toString()));
        area.performClick();
        BindShopActivity bind = follow(main.get(), BindShopActivity.class);
        tap(bind, R.id.txt_bind);
        assertEquals("请输入门店编号", ShadowToast.getTextOfLatestToast());
        ((TextView) bind.findViewById(R.id.edt_shop)).setText("XX999");
        // XX999 is not a known shop number, and the refusal comes from the server's reply, hence
        // the wait.
        tap(bind, R.id.txt_bind);
        waitFor("the refusal", () -> "门店编号不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(bind, R.id.txt_apply);
        ApplyShopActivity apply = follow(bind, ApplyShopActivity.class);
        tap(apply, R.id.txt_apply);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // Registers the fake address book before the pick, so the app's contact queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        tap(apply, R.id.bg_contacts);
        answerPermissions(apply, true);
        ShadowActivity.IntentForResult pick = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        // The answer picks contact 7, whose name and number must fill the form.
        shadowOf(apply).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("黄店长", ((TextView) apply.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("13790923001", ((TextView) apply.findViewById(R.id.edt_tel)).getText().toString());
        ((TextView) apply.findViewById(R.id.edt_shop_name)).setText("江南万达店");
        ((TextView) apply.findViewById(R.id.edt_city)).setText("南宁市");
        tap(apply, R.id.txt_apply);
        waitFor("applied", apply::isFinishing);
        assertEquals("申请成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // The application is found in the store by the picked contact's number.
        JsonObject stored = server.store().find("storeApplications", "tel", "13790923001");
        assertEquals("黄店长", stored.get("name").getAsString());
        assertEquals("江南万达店", stored.get("shopName").getAsString());
        assertEquals("南宁市", stored.get("city").getAsString());

        ((TextView) bind.findViewById(R.id.edt_shop)).setText("NN002");
        // NN002 is a known shop; binding it finishes the screen and sets the user's stored area to
        // that shop's district.
        tap(bind, R.id.txt_bind);
        waitFor("bound", bind::isFinishing);
        assertEquals("西乡塘区", server.store().find("users", "id", me.getID()).get("area").getAsString());
        // The header is expected to pick up the new area after resume, so each check of the wait
        // calls listed(rv) again before reading the row.
        main.pause().resume();   // back on the Me tab
        waitFor("the header's new area", () -> {
            listed(rv);
            return "西乡塘区".equals(((TextView) rv.getChildAt(0).findViewById(R.id.txt_bind_area)).getText().toString());
        });
    }
}
