/*
 * Walks through publishing a house as a fresh agent: the channel grid's first tile opens house
 * management, and its add action opens the publish form. The form is filled through text rows,
 * date pickers, a status choice, a cover picture, a map location and a commission tier edited
 * across two nested screens. Then the stored house, its commission and its two uploaded image rows
 * are checked. The house is marked approved so it shows on the House tab and in search for its
 * city, and is unmarked afterwards. Last, the price list screen is opened on its own to edit one
 * price and add another.
 */
package com.draretia.house.main.service.manage;

import static com.draretia.house.main.service.ServiceScreens.clickText;
import static com.draretia.house.main.service.ServiceScreens.confirm;
import static com.draretia.house.main.service.ServiceScreens.fromGrid;
import static com.draretia.house.main.service.ServiceScreens.input;
import static com.draretia.house.main.service.ServiceScreens.newAgent;
import static com.draretia.house.main.service.ServiceScreens.pickDate;
import static com.draretia.house.main.service.ServiceScreens.pickPicture;
import static com.draretia.house.main.service.ServiceScreens.shows;
import static com.draretia.house.main.service.ServiceScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.main.MainActivity;
import com.draretia.house.main.house.HouseFragmentTest;
import com.draretia.house.main.house.SearchHouseActivity;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.main.house.location.LocationService;
import com.draretia.house.main.service.ServiceChannelAdapter;
import com.draretia.house.main.service.manage.uploadimg.UpLoadHouseImageActivity;
import com.draretia.house.view.PushHouseInputView;
import com.amap.api.maps2d.MapsInitializer;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ManageHouseActivityTest extends Harness {

    @Test
    public void publishAHouseWithItsPictureLocationCommissionAndImages() {
        String me = newAgent("13900003001", "发布经纪人");
        ManageHouseActivity manage = fromGrid(new ServiceChannelAdapter(), 0, ManageHouseActivity.class);
        tap(manage, R.id.txt_right);
        Intent pushing = started(manage, PushHouseActivity.class);
        PushHouseActivity push = open(pushing);
        // Each pair is a view id name and its text. input looks the id up by name, so renaming a
        // row's id fails here. The price row holds two prices separated by a comma.
        String[][] typed = {{"name", "测试新盘一号"}, {"developer", "测试地产"}, {"flag", "地铁沿线,学区"}, {"sell_address", "良庆区五象大道1号"},
                {"property_costs", "2.5"}, {"property_company", "测试物业"}, {"volume", "2.8"}, {"green", "35"}, {"all_house", "1200"},
                {"type", "住宅"}, {"decoration", "精装"}, {"property", "70"}, {"phone_sell", "07715550001"}, {"price", "98万起,120万起"},
                {"price_main", "12800"}, {"position_car", "1:1.2"}, {"area_build", "150000"}, {"area_all", "40000"}, {"flag_sell", "近地铁"}};
        input(push, typed);
        // Months are given from 1; pickDate subtracts one for the calendar's zero-based month.
        pickDate(push, R.id.time_open, 2019, 5, 1);
        pickDate(push, R.id.time_give, 2021, 6, 30);
        pickDate(push, R.id.time_start, 2019, 1, 1);
        pickDate(push, R.id.time_end, 2019, 12, 31);
        tap(push, R.id.status);
        // The status is chosen by its visible text in the dialog, not by its position.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "在售");
        ((TextView) push.findViewById(R.id.edt_sell_point)).setText("地铁口现房");

        tap(push, R.id.fyt);   // the cover picture
        pickPicture(push, Color.BLUE);
        // Waiting for the drawable means the cover has come back before the form goes on.
        waitFor("the cover uploaded", () -> ((ImageView) push.findViewById(R.id.img)).getDrawable() != null);

        // The static location is saved here and restored after the map screen, so the values set
        // below last only for this step.
        double[] was = {LocationService.latitude, LocationService.longitude};
        LocationService.latitude = 22.7859;   // where the phone is: 南宁青秀区
        LocationService.longitude = 108.4940;
        MapsInitializer.setNetworkEnable(false);   // the map draws no tiles from outside
        tap(push, R.id.location);
        Intent locating = started(push, MapSelectLocationActivity.class);
        MapSelectLocationActivity map = open(locating);
        tap(map, R.id.txt_right);
        back(push, locating, map);
        LocationService.latitude = was[0];
        LocationService.longitude = was[1];
        // The location row starts with the longitude, so the fix set above reads as 108.49 at its
        // start.
        assertTrue(((PushHouseInputView) push.findViewById(R.id.location)).getText().startsWith("108.49"));

        tap(push, R.id.commission);   // the commission tiers: one, filled in its own form
        Intent tiers = started(push, EditCommissionActivity.class);
        EditCommissionActivity edit = open(tiers);
        RecyclerView rows = edit.findViewById(R.id.rcv);
        lay(rows);
        // Child 0 of the tier list is the single tier row; tapping its text opens the tier's input
        // form.
        rows.getChildAt(0).findViewById(R.id.txt).performClick();
        Intent tier = started(edit, InputCommissionActivity.class);
        InputCommissionActivity one = open(tier);
        input(one, new String[][]{{"commission", "3%"}, {"commission_explain", "成交即结"}});
        pickDate(one, R.id.effect, 2019, 1, 1);
        tap(one, R.id.txt_right);
        // The tier's result returns to the tier list, and the list's result to the publish form,
        // where the commission row must then read 3%.
        back(edit, tier, one);
        tap(edit, R.id.txt_right);
        back(push, tiers, edit);
        assertEquals("3%", ((PushHouseInputView) push.findViewById(R.id.commission)).getText());

        tap(push, R.id.txt_right);
        // The house row is awaited by its title, since the save reaches the store only through the
        // server.
        waitFor("the house kept", () -> server.store().find("houses", "title", "测试新盘一号") != null);
        JsonObject house = server.store().find("houses", "title", "测试新盘一号");
        assertEquals(me, house.get("usid").getAsString());
        // listmap is expected as province, city and district joined by commas, derived from the
        // location picked on the map.
        assertEquals("广西壮族自治区,南宁市,青秀区", house.get("listmap").getAsString());
        assertEquals("450103", house.get("areacode").getAsString());   // 青秀区, as the map house finder looks it up
        assertEquals("住宅|3%", house.get("tag").getAsString() + "|" + house.get("yongjin").getAsString());   // as the house lists show
        assertEquals("在售|2019-05-01|150000|40000", house.get("status").getAsString() + "|" + house.get("kpsj").getAsString()
                + "|" + house.get("jzmj").getAsString() + "|" + house.get("zdmj").getAsString());
        assertTrue(house.get("indexpic").getAsString().startsWith(server.baseUrl() + "files/"));
        // The commission is kept in its own table and linked by build_id to the new house's id.
        JsonObject commission = server.store().find("commissions", "build_id", house.get("id").getAsString());
        assertEquals("3%|成交即结|2019-01-01", commission.get("price").getAsString() + "|" + commission.get("explain").getAsString()
                + "|" + commission.get("effect_time").getAsString());
        // After the save, the form asks whether to upload pictures. The dialog is recognised by
        // its text, and confirming it opens the image screen.
        waitFor("the image upload offered", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("是否上传图片"));
        confirm();
        UpLoadHouseImageActivity images = follow(push, UpLoadHouseImageActivity.class);
        RecyclerView types = images.findViewById(R.id.rcv);
        RecyclerView effects = addImage(types, "效果图");
        pickPicture(images, Color.RED);
        // The effect row grows to two tiles: the picked picture and the add tile.
        waitFor("the picture shown", () -> effects.getAdapter().getItemCount() == 2);
        addImage(types, "户型图");   // a house style: its data with the picture
        pickPicture(images, Color.GREEN);
        // The floor plan needs its own details, so the image screen starts the style form right
        // after the picture is picked.
        Intent styling = started(images, SetHouseStyleInfoActivity.class);
        SetHouseStyleInfoActivity style = open(styling);
        String[][] styleFields = {{"name", "A户型"}, {"price", "98"}, {"area", "89"}, {"patten", "3"}, {"parlor", "2"}, {"bathroom", "1"}};
        input(style, styleFields);
        tap(style, R.id.txt_right);
        back(images, styling, style);
        tap(images, R.id.txt_right);
        // Two image rows are expected for the house: the effect picture first and the floor plan
        // second, which is why index 1 is read as the plan.
        waitFor("the images kept", () -> server.store().where("houseImages", "house_id", house.get("id").getAsString()).size() == 2);
        JsonObject plan = server.store().where("houseImages", "house_id", house.get("id").getAsString()).get(1);
        assertEquals("户型图|A户型|89|3", plan.get("imgtype_name").getAsString() + "|" + plan.get("name").getAsString()
                + "|" + plan.get("area").getAsString() + "|" + plan.get("patten").getAsString());
        assertTrue(plan.get("imagename").getAsString().startsWith(server.baseUrl() + "files/"));

        back(manage, pushing, push);   // the list shows the new house
        shows(manage, "测试新盘一号");

        // once approved, it is among its city's houses on the House tab, and its detail opens
        house.addProperty("sh", "1");
        // The city is set only while the main screen opens and is restored at once, so the House
        // tab loads that city's houses without leaving the value changed.
        String wasCity = LocationService.city;
        LocationService.city = "南宁市";   // the phone's fix
        MainActivity main = open(new Intent(app(), MainActivity.class));
        LocationService.city = wasCity;
        RecyclerView homes = HouseFragmentTest.houseList(main);
        waitFor("listed in its city", () -> rowTexts(homes, R.id.txt_name).contains("测试新盘一号"));
        rowShowing(homes, "测试新盘一号").findViewById(R.id.container).performClick();
        HouseDetailActivity detail = open(started(main, HouseDetailActivity.class));
        waitFor("its detail", () -> text(detail, R.id.txt_property_type).equals("物业类型：住宅"));   // set past the coupon
        // and the search finds it in its city
        row(homes, 0).itemView.findViewById(R.id.txt_find).performClick();
        SearchHouseActivity search = open(started(main, SearchHouseActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));   // the entry animation
        search.findViewById(R.id.txt_area).performClick();
        // The city picker's answer is fed in by hand for the request the search screen has just
        // started.
        shadowOf(search).receiveResult(shadowOf(search).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("bundle_all", "南宁市"));   // as the city picker answers
        ((TextView) search.findViewById(R.id.edt_search)).setText("测试新盘");
        // The result is compared with a one-item list, so the name's prefix must find this house
        // alone.
        waitFor("found in its city", () -> rowTexts(search.findViewById(R.id.rcv), R.id.txt_name).equals(Arrays.asList("测试新盘一号")));
        house.addProperty("sh", "0");   // unapproved again: the other tests' maps and lists hold the seed houses alone

        // the price list, opened by the intent EditPriceActivity.start builds: one price changed, one added
        ArrayList<String> prices = new ArrayList<>(Arrays.asList("98万起", "120万起"));
        // The screen starts with the same two prices given to the form's price row.
        EditPriceActivity pricing = open(new Intent(app(), EditPriceActivity.class).putStringArrayListExtra("bundle_all", prices));
        RecyclerView list = pricing.findViewById(R.id.rcv);
        rowShowing(list, "98万起").findViewById(R.id.txt).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edt)).setText("96万起");
        // Each edit is confirmed through the dialog's positive button.
        confirm();
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.txt).performClick();   // the blank last row
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edt)).setText("150万起");
        confirm();
        tap(pricing, R.id.txt_right);
        // The result keeps order: the edited price replaces the first, the second stays as it was,
        // and the added one comes last.
        assertEquals(Arrays.asList("96万起", "120万起", "150万起"), shadowOf(pricing).getResultIntent().getStringArrayListExtra("bundle_all"));
    }

    /** Taps the add tile of an image type's row. */
    private static RecyclerView addImage(RecyclerView types, String type) {
        // Each image type's row has its own tile list, whose last child is the add tile. The list
        // is returned so the caller can watch it grow.
        RecyclerView tiles = rowShowing(types, type).findViewById(R.id.rcv_item);
        tiles.getChildAt(tiles.getChildCount() - 1).findViewById(R.id.img).performClick();
        return tiles;
    }
}
