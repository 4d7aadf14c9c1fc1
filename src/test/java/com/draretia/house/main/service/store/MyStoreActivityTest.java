/*
 * Registers a store through UploadStoreActivity, checking first that a missing opening time is
 * refused. It then checks the row kept by the test server, that the store is listed under my
 * stores, and that its detail opens.
 */
package com.draretia.house.main.service.store;

import static com.draretia.house.main.service.ServiceScreens.fromGrid;
import static com.draretia.house.main.service.ServiceScreens.input;
import static com.draretia.house.main.service.ServiceScreens.newAgent;
import static com.draretia.house.main.service.ServiceScreens.pickDate;
import static com.draretia.house.main.service.ServiceScreens.shows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.service.ServiceDeveloperAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyStoreActivityTest extends Harness {

    @Test
    public void aRegisteredStoreShowsInMyStoresWithItsDetail() {
        String me = newAgent("13900004001", "门店经理");
        UploadStoreActivity upload = open(new Intent(app(), UploadStoreActivity.class));   // no screen starts it
        input(upload, new String[][]{{"user_name", "门店经理"}, {"user_tel", "13900004001"}, {"store_name", "测试五象店"},
                {"store_city", "南宁市"}, {"store_area", "良庆区"}, {"store_address", "五象大道88号"}, {"store_other", "周一休息"},
                {"company_name", "测试房产"}});
        tap(upload, R.id.txt_right);
        // The first submit has every text field filled but no opening times, so the check's toast
        // asks for the start time.
        waitFor("the check", () -> "营业时间起不能为空".equals(ShadowToast.getTextOfLatestToast()));
        pickDate(upload, R.id.time_start, 2019, 3, 1);
        pickDate(upload, R.id.time_end, 2020, 3, 1);
        tap(upload, R.id.txt_right);
        // The stored row is looked up only after the upload screen finishes, which marks the
        // registration as done.
        waitFor("registered", upload::isFinishing);
        JsonObject kept = server.store().find("stores", "name", "测试五象店");
        assertEquals(me, kept.get("uid").getAsString());
        // area is the city followed by the district: 南宁市 and 良庆区 give 南宁市良庆区.
        assertEquals("南宁市良庆区", kept.get("area").getAsString());

        MyStoreActivity stores = fromGrid(new ServiceDeveloperAdapter(), 1, MyStoreActivity.class);
        shows(stores, "测试五象店");
        rowShowing(stores.findViewById(R.id.rcv), "测试五象店").findViewById(R.id.lyt).performClick();
        MyStoreDetailActivity detail = follow(stores, MyStoreDetailActivity.class);
        shows(detail, "五象大道88号");
        // The detail row for the phone holds its label and its value as two texts, in that order.
        assertEquals("[联系电话, 13900004001]", texts(rowShowing(detail.findViewById(R.id.rcv), "13900004001")).toString());
    }
}
