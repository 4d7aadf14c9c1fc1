/*
 * Runs the customer-state contact list end to end against the test server. It logs in, opens the
 * screen, waits for the contacts to load, and checks that only a house's first contact opens a
 * section header. It then taps the last contact and follows the confirm dialog and the permission
 * answer through to a call intent. The header, confirm and call steps depend on each other, so
 * they must stay in this order.
 */
package com.draretia.house.main.customer.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.MainActivityTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Me "客户状态": the on-site contacts, a section a house, and calling one. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest extends Harness {

    /**
     * Relies on the server data ending with two contacts of the same house, the last being 蒋丽 at
     * 13900000005.
     */
    @Test
    public void contactsStandUnderTheirHouseAndOneIsCalledAfterConfirming() {
        MainActivityTest.loginAs("13800000000", "123456");
        // as MeController's "客户状态" starts it (ContactActivity.startCustomerState)
        ContactActivity contacts = open(new Intent(app(), ContactActivity.class).setFlags(1011));
        assertEquals("客户状态", ((TextView) contacts.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(contacts.findViewById(R.id.txt_tip).isShown());
        RecyclerView rv = contacts.findViewById(R.id.rcv);
        // The list fills asynchronously, so the check waits for the last expected name before
        // reading any rows.
        waitFor("the contacts", () -> listed(rv).contains("蒋丽"));
        List<String> shown = listed(rv);
        // House names, contact names and phone numbers all count as listed texts.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("凤岭壹号", "陈静", "13900000001", "漓江明珠", "吴刚", "蒋丽")));

        // The expected section gap is read from the same dimension the decoration uses, so the
        // check still holds if that value changes.
        int header = contacts.getResources().getDimensionPixelOffset(R.dimen.height_state_top_divider);
        int last = rv.getAdapter().getItemCount() - 1;
        RecyclerView.LayoutManager rows = rv.getLayoutManager();
        // The last two positions are one house: with 6 items, position 4 carries the header offset
        // and position 5 carries none.
        assertEquals("a house's first contact opens its section", header, rows.getTopDecorationHeight(rows.findViewByPosition(last - 1)));
        assertEquals("the same house's next contact stays in it", 0, rows.getTopDecorationHeight(rows.findViewByPosition(last)));

        // Drawing onto an offscreen bitmap runs the decoration's draw path, which the offset
        // checks above do not reach.
        rv.draw(new Canvas(Bitmap.createBitmap(1080, 2000, Bitmap.Config.ARGB_8888)));   // the headers draw

        // Taps the last contact, the house's second, so the dialog should name 蒋丽.
        rows.findViewByPosition(last).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the name and number run together, with no separator.
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("联系驻场", "蒋丽13900000005")));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The call is only placed once the runtime permission request asked for by the positive
        // button is granted.
        answerPermissions(contacts, true);
        Intent call = nextStarted(contacts);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000005", call.getDataString());
    }
}
