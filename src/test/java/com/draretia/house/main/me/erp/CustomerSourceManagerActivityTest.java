/*
 * Walks the customer book from an empty level count through adding a customer, the level's
 * customer list, and each tab of the customer centre: details, contacts, follow records and an
 * appointment. choose handles fields backed by a list: it clicks the field, then picks from the
 * AlertDialog the click shows. The order matters: the code read on the add screen is the key that
 * finds the stored customer and adds eleven follow records before the centre opens. The stored
 * customer object fetched once is read again after the edits, relying on it holding the saved
 * values.
 */
package com.draretia.house.main.me.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.UserBean;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer book (客源管理), as the Service grid's "客源管理" tile starts it. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSourceManagerActivityTest extends Harness {

    /** Taps a field that offers a list and picks the item at a position. */
    private static void choose(View field, int item) {
        field.performClick();
        // The latest dialog must be an AlertDialog with a list; any other dialog makes this cast
        // throw.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The position doubles as the item id; getChildAt counts only rows on screen, so it
        // matches the position only while the list is unscrolled.
        items.performItemClick(items.getChildAt(item), item, item);
        waitFor("the next tap", () -> true);   // a tap within the same frame is dropped as a double tap
    }

    @Test
    public void levelsCountTheNewCustomerWhoseCentreEditsContactsAndFollowRecords() {
        UserBean me = newUser("13809090501", null);
        CustomerSourceManagerActivity book = open(new Intent(app(), CustomerSourceManagerActivity.class));
        RecyclerView levels = book.findViewById(R.id.rcv);
        // D类客户 being listed means the level rows have loaded; B类 starts at 0人 for a new agent.
        waitFor("the levels", () -> listed(levels).contains("D类客户"));
        assertTrue(texts(rowShowing(levels, "B类客户")).contains("0人"));

        book.findViewById(R.id.txt_add).performClick();
        Intent adding = nextStarted(book);
        AddCustomerActivity add = open(adding);
        // The code arrives after the screen opens; the label 客户编号： is five characters, so a length
        // over five means a number follows it.
        waitFor("the code", () -> ((TextView) add.findViewById(R.id.txt_input_code)).getText().length() > 5);
        // Only the number after the label is kept, to find the stored customer later.
        String code = ((TextView) add.findViewById(R.id.txt_input_code)).getText().toString().replace("客户编号：", "");
        assertEquals("录入人：13809090501", ((TextView) add.findViewById(R.id.txt_input_mobile)).getText().toString());
        View form = add.findViewById(R.id.lyt);
        type(form, R.id.edt_mobile, "13790905011");
        choose(add.findViewById(R.id.txt_sex), 0);
        choose(add.findViewById(R.id.txt_area), 0);
        // Position 1 of the level list is B类, as the stored khjb checks below.
        choose(add.findViewById(R.id.txt_level), 1);
        choose(add.findViewById(R.id.txt_source), 3);
        type(form, R.id.txt_expect_price, "90万");
        type(form, R.id.edt_we_chat, "wei501");
        type(form, R.id.edt_remark, "看两房");
        add.findViewById(R.id.txt_right).performClick();   // no name yet: the form's check keeps it
        // Checked after a wait, so a request the tap had started would have had a chance to reach
        // the store.
        waitFor("nothing sent", () -> true);
        assertFalse(add.isFinishing());
        assertTrue(server.store().where("customers", "uid", me.getID()).isEmpty());
        type(form, R.id.edt_name, "韦小宝");
        add.findViewById(R.id.txt_right).performClick();
        waitFor("added", add::isFinishing);
        // The customer is found by the code the add screen showed, not by name.
        JsonObject customer = server.store().find("customers", "xtbh", code);
        assertEquals("韦小宝", customer.get("realname").getAsString());
        assertEquals("B类", customer.get("khjb").getAsString());
        assertEquals(me.getID(), customer.get("uid").getAsString());
        back(book, adding, add);
        // The count goes from 0人 to 1人 after the add screen closes and the levels reload.
        waitFor("counted", () -> texts(rowShowing(levels, "B类客户")).contains("1人"));

        // eleven follow records already there: more than a page
        for (int i = 1; i <= 11; i++) {
            // Added through the API and blocked on, so all eleven exist before the centre is
            // opened.
            app().getApiService().addFollowRecord(code, me.getMobile(), "电话", "第" + i + "次回访", "").toBlocking().first();
        }
        rowShowing(levels, "B类客户").findViewById(R.id.lyt).performClick();
        Intent listing = nextStarted(book);
        CustomerSourceManagerDetailActivity level = open(listing);
        assertEquals("B类客户", ((TextView) level.findViewById(R.id.txt_title)).getText().toString());
        RecyclerView customers = level.findViewById(R.id.rcv);
        // A row's text joins name, sex and level.
        waitFor("the level's customers", () -> listed(customers).contains("韦小宝 男 B类"));
        rowShowing(customers, "韦小宝 男 B类").performClick();
        Intent opening = nextStarted(level);
        CustomerCenterActivity centre = open(opening);

        // the customer's own tab: edit and save
        View info = page(centre, 0);
        assertEquals("韦小宝", ((TextView) info.findViewById(R.id.edt_name)).getText().toString());
        assertEquals(code, ((TextView) info.findViewById(R.id.txt_input_code)).getText().toString());
        type(info, R.id.edt_name, "韦大宝");
        type(info, R.id.edt_price, "95万");
        int toasts = ShadowToast.shownToastCount();   // the store is written before the answer reaches the screen
        info.findViewById(R.id.commit).performClick();
        // Both must hold: the store change and a newer toast, since the toast comes after the
        // write.
        waitFor("saved", () -> "韦大宝".equals(customer.get("realname").getAsString()) && ShadowToast.shownToastCount() > toasts);
        assertEquals("95万", customer.get("qwjg").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // contacts: add one, then edit it
        centre.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(1);
        View contacts = page(centre, 1);
        RecyclerView contactList = contacts.findViewById(R.id.rcv);
        contacts.findViewById(R.id.add).performClick();
        View root = ShadowDialog.getLatestDialog().findViewById(R.id.lyt);
        type(root, R.id.txt_name, "韦太太");
        // Position 1 of the sex list; the stored contact's sex is not checked.
        choose(root.findViewById(R.id.txt_sex), 1);
        type(root, R.id.txt_tel, "13790905012");
        type(root, R.id.txt_we_chat, "weitai");
        type(root, R.id.txt_identify, "配偶");
        // Position 0 of the decision-maker list is stored as 是.
        choose(root.findViewById(R.id.txt_decision_maker), 0);
        root.findViewById(R.id.txt_add).performClick();
        waitFor("the contact", () -> listed(contactList).contains("韦太太"));
        // Contacts are keyed by the customer's stored id, not its code.
        JsonObject contact = server.store().where("customerContacts", "customer_id", customer.get("id").getAsString()).get(0);
        assertEquals("13790905012", contact.get("phone").getAsString());
        assertEquals("是", contact.get("ifjueze").getAsString());
        rowShowing(contactList, "韦太太").findViewById(R.id.txt_edit).performClick();
        View edit = ShadowDialog.getLatestDialog().findViewById(R.id.lyt);
        assertEquals("weitai", ((TextView) edit.findViewById(R.id.txt_we_chat)).getText().toString());
        type(edit, R.id.txt_tel, "13790905013");
        edit.findViewById(R.id.txt_add).performClick();
        waitFor("the contact edited", () -> listed(contactList).contains("13790905013"));
        // The same stored contact object now holds the edited phone.
        assertEquals("13790905013", contact.get("phone").getAsString());

        // follow records: paged, then a record and an appointment (from the customer's tab) added
        centre.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(2);
        RecyclerView records = page(centre, 2).findViewById(R.id.rcv);
        // Eleven earlier records span two pages; the oldest, 第1次回访, showing means the second page
        // has come in.
        waitFor("both pages", () -> listed(records).contains("第1次回访"));
        assertTrue(listed(records).contains("第11次回访"));
        page(centre, 2).findViewById(R.id.add).performClick();
        View record = ShadowDialog.getLatestDialog().findViewById(R.id.lyt);
        // Type position 2 is stored as deal_type 面谈.
        choose(record.findViewById(R.id.txt_type), 2);
        type(record, R.id.edt_content, "到店面谈");
        record.findViewById(R.id.txt_add).performClick();
        waitFor("the new record", () -> listed(records).contains("到店面谈"));
        List<String> shown = listed(records);
        assertTrue("newest first", shown.indexOf("到店面谈") < shown.indexOf("第11次回访"));
        assertEquals("面谈", server.store().find("followRecords", "detail", "到店面谈").get("deal_type").getAsString());

        centre.<ViewPager>findViewById(R.id.view_pager).setCurrentItem(0);
        // The details tab's input button opens the same record dialog preset to 客户预约, with a date
        // field shown.
        page(centre, 0).findViewById(R.id.input).performClick();
        View order = ShadowDialog.getLatestDialog().findViewById(R.id.lyt);
        assertEquals("客户预约", ((TextView) order.findViewById(R.id.txt_type)).getText().toString());
        assertTrue(order.findViewById(R.id.txt_date).isShown());
        type(order, R.id.edt_content, "周六看房");
        order.findViewById(R.id.txt_add).performClick();
        // The appointment lands among the follow records, whose list is looked up again.
        waitFor("the appointment", () -> listed(page(centre, 2).findViewById(R.id.rcv)).contains("周六看房"));
        assertEquals("客户预约", server.store().find("followRecords", "detail", "周六看房").get("deal_type").getAsString());

        // back from the centre: the level's list shows the saved name
        centre.onBackPressed();
        // Returning from the centre makes the level list reload and show the renamed customer.
        back(level, opening, centre);
        waitFor("the list reloaded", () -> listed(customers).contains("韦大宝 男 B类"));
    }
}
