/*
 * Tests the house detail screen against one store house per test, so that tests do not share
 * state. openDetail launches it with the id in bundle_all and waits for the title, while house(),
 * isFavorite(), laidOut() and dialog() read back from the store, the screen and the latest dialog.
 * It covers the shown fields and map screens, an unknown id, adding and removing a favourite,
 * claiming a coupon, leaving contact details and calling an expert, the advisory chat card, the
 * loan pie and style collecting, and sharing. Each check that starts a screen takes its intent
 * with nextStarted, so the steps within a test depend on their order.
 */
package com.draretia.house.main.house.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.mikephil.charting.charts.PieChart;
import com.draretia.house.AppConfig;
import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.account.LoginActivity;
import com.draretia.house.bean.HouseDescBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.MainActivityTest;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.im.ConversationActivity;
import com.draretia.house.main.map.MapActivity;
import com.draretia.house.main.map.MapFindHouseActivity;
import com.draretia.house.main.me.FavoriteActivity;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

import house.server.Store;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The house detail as a house row (HouseItemModel) opens it: the id in "bundle_all". */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailActivityTest extends Harness {

    /**
     * Waits until the title text is non-empty, which marks the detail as loaded.
     */
    public static HouseDetailActivity openDetail(String houseId) {
        HouseDetailActivity detail = open(new Intent(app(), HouseDetailActivity.class).putExtra("bundle_all", houseId));
        waitFor("detail loaded", () -> text(detail, R.id.txt_name).length() > 0);
        return detail;
    }

    /**
     * Returns the raw store row, the source of every expected value.
     */
    static JsonObject house(String id) {
        return server.store().find("houses", "id", id);
    }

    @Test
    public void detailShowsTheHouseAndOpensItsMaps() {
        HouseDetailActivity detail = openDetail("4");
        JsonObject h = house("4");
        assertEquals(Store.str(h, "title"), text(detail, R.id.txt_name));
        assertEquals(Store.str(h, "progress"), text(detail, R.id.txt_state));
        // The unit price is the price followed by 元/㎡.
        assertEquals(Store.str(h, "price") + "元/㎡", text(detail, R.id.txt_unit));
        assertEquals(Store.str(h, "lpmdapp"), text(detail, R.id.txt_desc));
        // The coupon text comes from the house's nested coupon object.
        assertEquals(Store.str(h.getAsJsonObject("coupon"), "content"), text(detail, R.id.txt_coupon));
        List<JsonObject> styles = server.store().where("houseStyles", "house_id", "4");
        // The head gallery holds the house images and then the style images: 3 images and 2 styles
        // give 5 pages and "1/5".
        int images = server.store().where("houseImages", "house_id", "4").size() + styles.size();
        assertEquals(images, ((ConvenientBanner<?>) detail.findViewById(R.id.img_head)).getViewPager().getAdapter().getCount());
        assertEquals("1/" + images, text(detail, R.id.txt_index));
        RecyclerView flags = detail.findViewById(R.id.rcv_flag);
        // Only the first flag is checked, against the first row of the flag list.
        assertEquals(Store.array(h, "flag").get(0).getAsString(), text(row(flags, 0).itemView, R.id.txt));
        List<JsonObject> commissions = server.store().where("commissions", "build_id", "4");
        RecyclerView rcvCommission = detail.findViewById(R.id.rcv_commission);
        // The first commission row shows the first stored commission's price.
        assertEquals(Store.str(commissions.get(0), "price"), text(row(rcvCommission, 0).itemView, R.id.txt_price));
        // The commission note is the house's remark, after the 佣金说明： prefix.
        assertEquals("佣金说明：" + Store.str(h, "remark"), text(detail, R.id.txt_commission_point));
        // The style count shows in full-width brackets, for example 户型（2）.
        assertEquals("户型（" + styles.size() + "）", text(detail, R.id.txt_house_style));
        RecyclerView rcvStyles = detail.findViewById(R.id.rcv_house_style);
        assertEquals(Store.str(styles.get(1), "img_title"), text(row(rcvStyles, 1).itemView, R.id.txt_name));

        detail.findViewById(R.id.txt_location).performClick();
        Intent map = nextStarted(detail);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        // MapActivity receives the house as JSON in bundle_all, which is decoded back to check the
        // address.
        assertEquals(Store.str(h, "address"), app().getGson().fromJson(map.getStringExtra("bundle_all"), HouseDescBean.class).address);
        detail.findViewById(R.id.map_periphery).performClick();
        Intent periphery = nextStarted(detail);
        assertEquals(MapFindHouseActivity.class.getName(), periphery.getComponent().getClassName());
        assertEquals(1001, periphery.getIntExtra("bundle_index", 0));
        // Only the first two comma parts of map are passed: "a,b,c" becomes "a,b".
        String[] lngLat = Store.str(h, "map").split(",");
        assertEquals(lngLat[0] + "," + lngLat[1], periphery.getStringExtra("bundle_all"));
    }
    @Test
    public void aHouseTheServerNoLongerHasShowsWhyAndItsStylePickerStaysShut() {
        // Id 9999 is absent from the store, so the server answers with 楼盘不存在.
        HouseDetailActivity detail = open(new Intent(app(), HouseDetailActivity.class).putExtra("bundle_all", "9999"));
        waitFor("the refusal", () -> "楼盘不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no styles loaded, tapping the style picker must not end the activity.
        detail.findViewById(R.id.lyt_area_selected).performClick();
        assertFalse(detail.isFinishing());
    }

    @Test
    public void favouriteAddsAndRemovesAndGuestGoesToLogin() {
        // A guest who taps the favourite button is sent to LoginActivity.
        HouseDetailActivity guest = openDetail("5");
        guest.findViewById(R.id.img_favorite).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        UserBean user = newUser(null, "收藏者");
        HouseDetailActivity detail = openDetail("5");
        View favorite = detail.findViewById(R.id.img_favorite);
        // The button only gets its listener after the favourite state is fetched, so the test
        // waits for it before tapping.
        waitFor("favourite state asked", favorite::hasOnClickListeners);
        favorite.performClick();
        // The button is disabled while a request is in flight, so the test waits for it to be
        // enabled again and for the store row to exist.
        waitFor("favourite stored", () -> favorite.isEnabled() && isFavorite(user, "5"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        FavoriteActivity list = open(new Intent(app(), FavoriteActivity.class));
        // Texts are only collected after a forced layout, so the list's rows are included.
        waitFor("favourite listed", () -> laidOut(list).contains(Store.str(house("5"), "title")));

        HouseDetailActivity again = openDetail("5");
        ImageView marked = again.findViewById(R.id.img_favorite);
        // The orange favourite drawable marks a house that is already a favourite.
        waitFor("marked", () -> shadowOf(marked.getDrawable()).getCreatedFromResId() == R.drawable.favorite_orange);
        marked.performClick();
        // A second tap removes the store row and shows 已取消收藏.
        waitFor("favourite removed", () -> marked.isEnabled() && !isFavorite(user, "5"));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Scans the user's rows in favorites by uid and matches house_id; false when there are none.
     */
    private static boolean isFavorite(UserBean user, String houseId) {
        for (JsonObject f : server.store().where("favorites", "uid", user.id)) {
            if (houseId.equals(Store.str(f, "house_id"))) return true;
        }
        return false;
    }

    /**
     * Measures and lays out the window at 1080×1920 so that list rows exist before their texts are
     * collected.
     */
    public static List<String> laidOut(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return texts(root);
    }

    /**
     * Fails unless the most recent dialog is showing; the cast expects an AlertDialog.
     */
    static AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void couponIsClaimedWithNameAndPhone() {
        UserBean user = newUser(null, "领券人");
        HouseDetailActivity detail = openDetail("6");
        detail.findViewById(R.id.img_coupon).performClick();
        AlertDialog dialog = dialog();
        // The name field starts filled with the user's real name.
        assertEquals(user.realname, ((EditText) dialog.findViewById(R.id.edt_name)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the name's check", () -> "请输入姓名".equals(ShadowToast.getTextOfLatestToast()));

        detail.findViewById(R.id.img_coupon).performClick();
        AlertDialog second = dialog();
        ((EditText) second.findViewById(R.id.edt_name)).setText("领券人");
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("claimed", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The claim is found by the user's mobile, so the phone sent is the account's own.
        JsonObject claim = server.store().find("couponClaims", "tel", user.mobile);
        assertEquals(Store.str(house("6").getAsJsonObject("coupon"), "coupon_id"), Store.str(claim, "coupon_id"));
        assertEquals("领券人", Store.str(claim, "name"));
    }

    @Test
    public void contactLeavesNameAndPhoneAndDialsTheChosenExpert() {
        HouseDetailActivity detail = openDetail("7");
        detail.findViewById(R.id.lyt_contact_house).performClick();
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edt_name)).setText("来电客户");
        ((EditText) dialog.findViewById(R.id.edt_tel)).setText("13607000007");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a dialog other than the form, which means the experts list has opened.
        waitFor("experts dialog", () -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("来电客户", Store.str(server.store().find("agentCalls", "tel", "13607000007"), "name"));
        RecyclerView experts = dialog().findViewById(R.id.rcv);
        // Row 1 of the experts list is the second id in the house's agents array.
        JsonObject expert = server.store().find("agents", "id", Store.array(house("7"), "agents").get(1).getAsString());
        View second = row(experts, 1).itemView;
        // Each expert row is a TextView showing the real name and mobile separated by one space.
        assertEquals(Store.str(expert, "realname") + " " + Store.str(expert, "mobile"), ((TextView) second).getText().toString());
        second.performClick();
        answerPermissions(detail, true);
        Intent call = nextStarted(detail);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + Store.str(expert, "mobile"), call.getDataString());
    }
    @Test
    public void advisoryOpensTheAgentChatWithTheHouseCardOnce() {
        UserBean user = newUser(null, "咨询者");
        MainActivityTest.openMain();   // connects the user to the IM
        HouseDetailActivity detail = openDetail("8");
        String agent = Store.str(house("8"), "anid");
        detail.findViewById(R.id.lyt_advisory).performClick();
        Intent chat = nextStarted(detail);
        // The chat intent names no component, so it is resolved through the package manager before
        // it can be opened.
        chat.setComponent(app().getPackageManager().resolveActivity(chat, 0).getComponentInfo().getComponentName());
        ConversationActivity conversation = open(chat);
        assertEquals("房产顾问", text(conversation, R.id.txt_title));
        ConversationFragment fragment = (ConversationFragment) conversation.getSupportFragmentManager().findFragmentById(R.id.container);
        // The conversation should hold exactly two messages: the house card and the text.
        waitFor("card and text", () -> fragment.getMessages().size() == 2);
        assertEquals(agent, fragment.getTargetId());
        // Message 0 is the prompt text, and message 1, the card, must come from the user.
        assertEquals("我对这套楼盘感兴趣,请联系我", ((TextMessage) fragment.getMessages().get(0).getContent()).getContent());
        assertEquals(user.id, fragment.getMessages().get(1).getSenderUserId());
        List<String> shown = laidOut(conversation);
        assertTrue(shown.toString(), shown.contains(Store.str(house("8"), "title")));

        detail.findViewById(R.id.lyt_advisory).performClick();   // the card is in the history: no second one
        // Takes the second start off the queue so that later nextStarted calls see the card's
        // intent.
        nextStarted(detail);
        ListView messages = fragment.getListView();
        // Child 1 is the card, and the count staying at 2 shows that no second card was added.
        View card = messages.getChildAt(1);
        assertEquals(2, messages.getCount());
        ((ViewGroup) card).getChildAt(0).performClick();
        Intent house = nextStarted(conversation);
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("8", house.getStringExtra("bundle_all"));
    }
    @Test
    public void stylesDrawTheLoanPieAndAreCollected() {
        UserBean user = newUser(null, "看户型");
        HouseDetailActivity detail = openDetail("10");
        List<JsonObject> styles = server.store().where("houseStyles", "house_id", "10");
        PieChart pie = detail.findViewById(R.id.pie_chart);
        // Entry 0 is sf divided by 10000: sf "350000" gives 35.0, within 0.001.
        assertEquals(Float.parseFloat(Store.str(styles.get(0), "sf")) / 10000, pie.getData().getDataSet().getEntryForIndex(0).getValue(), 0.001f);
        detail.findViewById(R.id.lyt_area_selected).performClick();
        // The area picker is the latest popup, and its content view is the list itself.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        RecyclerView areas = (RecyclerView) popup.getContentView();
        tap(areas, row(areas, 2).itemView);
        // Picking an area closes the popup.
        assertFalse(popup.isShowing());
        JsonObject third = styles.get(2);
        // The area text is the style title, a space, the area and 平.
        assertEquals(Store.str(third, "img_title") + " " + Store.str(third, "area") + "平", text(detail, R.id.txt_house_area));
        // Entry 3 is labelled with yg to two decimals: yg "3456.7" gives 月供3456.70元.
        assertEquals(String.format("月供%.2f元", Double.parseDouble(Store.str(third, "yg"))), pie.getData().getDataSet().getEntryForIndex(3).getLabel());

        RecyclerView vr = detail.findViewById(R.id.rcv_vr);
        // Collecting style row 1 stores a styleFavorites row keyed by userid, with house_type set
        // to the style's id.
        row(vr, 1).itemView.findViewById(R.id.txt_collection).performClick();
        JsonObject second = styles.get(1);
        waitFor("style collected", () -> "已收藏".equals(text(row(vr, 1).itemView, R.id.txt_collection)));
        JsonObject collected = server.store().find("styleFavorites", "userid", user.id);
        assertEquals(Store.str(second, "id"), Store.str(collected, "house_type"));
        // Only the tapped row's label changes; row 0 still reads 收藏.
        assertEquals("收藏", text(row(vr, 0).itemView, R.id.txt_collection));
        row(vr, 1).itemView.findViewById(R.id.txt_collection).performClick();
        // A second tap removes the store row, and the label goes back to 收藏.
        waitFor("collection removed", () -> server.store().find("styleFavorites", "userid", user.id) == null);
        waitFor("mark follows", () -> "收藏".equals(text(row(vr, 1).itemView, R.id.txt_collection)));

        // The row's find button opens the style's vr_url in WebActivity.
        row(vr, 1).itemView.findViewById(R.id.txt_find).performClick();
        Intent web = nextStarted(detail);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Store.str(second, "vr_url"), web.getStringExtra("bundle_url"));
    }
    @Test
    public void shareHandsTheHouseToTheSharePanel() {
        HouseDetailActivity detail = openDetail("11");
        JsonObject h = house("11");
        detail.findViewById(R.id.img_share).performClick();
        answerPermissions(detail, true);   // storage, as ShareUtils asks
        waitFor("share panel", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Item 0 is the first platform, checked below as WEIXIN.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        BaseMediaObject web = ShareAction.getLastShared().getMedia();
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastShared().getPlatform());
        // The shared link is AppConfig.detailsUrl with an empty first argument and the house id.
        assertEquals(AppConfig.detailsUrl("", "11"), web.toUrl());
        // The title joins the first flag, the title and 均价 with the price, using two spaces as
        // separators.
        assertEquals(Store.array(h, "flag").get(0).getAsString() + "  " + Store.str(h, "title") + "  均价" + Store.str(h, "price") + "元/㎡", web.getTitle());
        // Only the end of the description is checked: 楼层： followed by the address.
        assertTrue(web.getDescription().endsWith("楼层：" + Store.str(h, "address")));
    }
}
