/*
 * Fills the buy and then the sell entrustment forms reached from the Service tab. A submit with
 * one required choice or field missing must show the empty-content tip and store nothing. A
 * complete submit must store a row, whose fields are read back and joined with fields(). The sell
 * form is opened from the same chooser screen after the buy form is done.
 */
package com.draretia.house.main.service.commissioned;

import static com.draretia.house.main.service.ServiceScreens.serviceTab;
import static com.draretia.house.main.service.ServiceScreens.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommissionedActivityTest extends Harness {

    /** The named fields of a stored row, joined by "|". */
    static String fields(JsonObject row, String... names) {
        StringBuilder out = new StringBuilder();
        // The separator is added only once something is already written, so names come out as
        // a|b|c with no leading bar. A name the row lacks makes get return null, and getAsString
        // then throws.
        for (String name : names) out.append(out.length() > 0 ? "|" : "").append(row.get(name).getAsString());
        return out.toString();
    }

    @Test
    public void buyAndSellFormsAreCheckedAndKept() {
        MainActivity main = serviceTab();
        main.findViewById(R.id.lyt_commissioned).performClick();
        CommissionedActivity choose = follow(main, CommissionedActivity.class);

        tap(choose, R.id.lyt_buy);
        CommissionedBuyHouseActivity buy = follow(choose, CommissionedBuyHouseActivity.class);
        type(buy, R.id.edt_address, "五象新区");
        type(buy, R.id.edt_style, "三房两厅");
        type(buy, R.id.edt_price, "120万");
        type(buy, R.id.edt_name, "委托买家甲");
        type(buy, R.id.edt_tel, "13900001001");
        tap(buy, R.id.txt_right);
        assertEquals("内容不能为空", tip());   // no sex chosen yet
        // The condition is true at once; this short wait comes before checking that the store has
        // no such row.
        waitFor("nothing sent", () -> true);
        assertNull(server.store().find("entrustments", "name", "委托买家甲"));
        tap(buy, R.id.txt_sex_select);
        // The sex picker is taken as the first fragment of the buy screen's fragment manager.
        DialogFragment sex = (DialogFragment) buy.getSupportFragmentManager().getFragments().get(0);
        sex.getDialog().findViewById(R.id.tv_type1).performClick();
        tap(buy, R.id.txt_right);
        waitFor("the buy entrustment kept", () -> server.store().find("entrustments", "name", "委托买家甲") != null);
        // Choosing the first option of the picker stores sex as 1.
        assertEquals("三房两厅|1|13900001001|120万|五象新区",
                fields(server.store().find("entrustments", "name", "委托买家甲"), "style", "sex", "phone", "price", "address"));
        waitFor("success shown", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // The chooser screen is still open after the buy form, so it is tapped again for the sell
        // form.
        tap(choose, R.id.lyt_sell);
        CommissionedSellHouseActivity sell = follow(choose, CommissionedSellHouseActivity.class);
        type(sell, R.id.edt_name, "委托小区乙");
        type(sell, R.id.edt_address, "青秀区民族大道1号");
        type(sell, R.id.edt_area, "98");
        type(sell, R.id.edt_price, "150万");
        type(sell, R.id.edt_area_hot, "青秀区");
        type(sell, R.id.edt_name_user, "业主丙");
        type(sell, R.id.edt_tel, "13900001002");
        tap(sell, R.id.txt_right);
        assertEquals("内容不能为空", tip());   // no advantage given
        type(sell, R.id.edt_advantage, "南北通透");
        tap(sell, R.id.txt_right);
        waitFor("the sell entrustment kept", () -> server.store().find("entrustments", "name", "委托小区乙") != null);
        // The stored keys differ from the form ids: edt_area_hot lands in areaHot, edt_name_user
        // in ownerName and edt_tel in tel.
        assertEquals("98|青秀区|13900001002|业主丙|南北通透|青秀区民族大道1号|150万", fields(server.store().find("entrustments",
                "name", "委托小区乙"), "area", "areaHot", "tel", "ownerName", "advantage", "address", "price"));
    }
}
