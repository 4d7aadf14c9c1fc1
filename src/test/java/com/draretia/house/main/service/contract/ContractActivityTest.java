/*
 * Opens the contract screen with a commission record's JSON, adds one picture through the add
 * screen and saves it. It then checks the stored contract: its house id, and a picture address
 * under the server's files whose stored file is not empty. Back on the list, the record's building
 * shows, and tapping its status opens the add screen with the saved picture in the saved grid.
 */
package com.draretia.house.main.service.contract;

import static com.draretia.house.main.service.ServiceScreens.newAgent;
import static com.draretia.house.main.service.ServiceScreens.pickPicture;
import static com.draretia.house.main.service.ServiceScreens.shows;
import static com.draretia.house.main.service.ServiceScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest extends Harness {

    @Test
    public void contractPicturesOfARecordAreUploadedSavedAndListed() {
        String me = newAgent("13900008001", "签约经纪人");
        // the commission record of a deal in 埌东国际 (house 7), as the record's screen hands it on
        Intent record = new Intent(app(), ContractActivity.class).putExtra("bundle_all", "{\"house_id\":\"7\",\"lp\":\"埌东国际\"}");
        ContractActivity contracts = open(record);
        tap(contracts, R.id.txt_right);
        Intent adding = started(contracts, ContractAddActivity.class);
        ContractAddActivity add = open(adding);
        RecyclerView picked = add.findViewById(R.id.rcv_add);
        lay(picked);
        picked.getChildAt(0).findViewById(R.id.img_bg).performClick();   // the add tile
        pickPicture(add, Color.YELLOW);
        // One picked picture next to the add tile makes two items.
        assertEquals(2, picked.getAdapter().getItemCount());
        tap(add, R.id.txt_right);
        waitFor("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the success toast shows, the latest dialog, which is the loading one, must
        // be dismissed.
        assertFalse("the loading is gone", ShadowDialog.getLatestDialog().isShowing());
        JsonObject kept = server.store().find("contracts", "agent_id", me);
        assertEquals("7", kept.get("house_id").getAsString());
        String url = kept.getAsJsonArray("contracts").get(0).getAsJsonObject().get("pic").getAsString();
        // The stored picture is a server file address. The file name after its last slash finds
        // the uploaded bytes in the store.
        assertTrue(url.startsWith(server.baseUrl() + "files/"));
        assertTrue(server.store().file(url.substring(url.lastIndexOf('/') + 1)).bytes.length > 0);

        add.onBackPressed();
        back(contracts, adding, add);   // the list shows the record's contracts, their pictures in the saved grid
        shows(contracts, "埌东国际");
        rowShowing(contracts.findViewById(R.id.rcv), "埌东国际").findViewById(R.id.txt_status).performClick();
        ContractAddActivity saved = follow(contracts, ContractAddActivity.class);
        // The saved picture appears once in rcv_ed, the grid of stored pictures, rather than in
        // the adding grid.
        assertEquals(1, ((RecyclerView) saved.findViewById(R.id.rcv_ed)).getAdapter().getItemCount());
    }
}
