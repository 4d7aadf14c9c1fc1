/*
 * Shows the detail page for one new-house listing. initData reads the house id from the intent
 * extra "bundle_all", fetches the detail through indexApi, and hands it to showDetail. showDetail
 * fills the banner, description, map preview, VR list, layout list with its loan pie chart,
 * moments, flags and commission sections, and wires the chat, contact, coupon, share, report and
 * booking actions. The houseDetail field is set in showDetail and read later by the banner click
 * and the layout popup. The favorite flags are shared by the scroll listener, execute and
 * toggleFavorite. When the user is logged in, execute must answer the favorite query before the
 * favorite icon gets its click listener.
 */
package com.draretia.house.main.house.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.draretia.house.App;
import com.draretia.house.AppConfig;
import com.draretia.house.IndexApi;
import com.draretia.house.R;
import com.draretia.house.account.LoginActivity;
import com.draretia.house.base.PageMarker;
import com.draretia.house.base.ShareActivity;
import com.draretia.house.bean.HouseDescBean;
import com.draretia.house.bean.HouseDetailBean;
import com.draretia.house.bean.HouseExpertBean;
import com.draretia.house.bean.HouseImageBean;
import com.draretia.house.bean.HouseMomentsBean;
import com.draretia.house.bean.HouseStyleBean;
import com.draretia.house.bean.ShareBean;
import com.draretia.house.bean.UserBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.house.detail.commission.CommissionAdapter;
import com.draretia.house.main.house.detail.moment.HouseMomentsActivity;
import com.draretia.house.main.house.detail.vr.StyleVRAdapter;
import com.draretia.house.main.house.gallery.HouseGalleryActivity;
import com.draretia.house.main.house.report.ReportActivity;
import com.draretia.house.main.map.MapActivity;
import com.draretia.house.main.map.MapFindHouseActivity;
import com.draretia.house.rongim.HouseMessage;
import com.draretia.house.util.ActivityUtils;
import com.draretia.house.util.AnimUtils;
import com.draretia.house.util.DividerItemDecoration;
import com.draretia.house.util.EditTextKeyboardHelper;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.LoginUtils;
import com.draretia.house.util.PopupUtils;
import com.draretia.house.util.RecyclerItemClickListener;
import com.draretia.house.util.RxUtils;
import com.draretia.house.util.ShareUtils;
import com.draretia.house.util.callback.Callback;
import com.draretia.house.view.ScrollListenerView;
import com.trello.rxlifecycle.android.ActivityEvent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HouseDetailActivity extends ShareActivity implements PageMarker, Callback {
    /**
     * Every request below goes through this API object. Each is composed with the scheduler
     * transformer and bindUntilEvent(DESTROY), so its subscription is dropped when the activity is
     * destroyed.
     */
    @Inject IndexApi indexApi;
    @BindView(R.id.bg_toolbar) View mBgToolbar;
    @BindView(R.id.lyt_desc_keep) LinearLayout mLytDescKeep;
    @BindView(R.id.lyt_desc_extended) LinearLayout mLytDescExtended;
    @BindView(R.id.lyt_area_selected) LinearLayout mLytAreaSelected;
    @BindView(R.id.scrollView) ScrollListenerView mScrollView;
    @BindView(R.id.tab) TabLayout mTab;
    @BindView(R.id.txt_extended) TextView mTxtExtended;
    @BindView(R.id.img_extended) ImageView mImgExtended;
    @BindView(R.id.lyt_extended) LinearLayout mLytExtended;
    @BindView(R.id.txt_desc) TextView mTxtDesc;
    @BindView(R.id.pie_chart) PieChart mPieChart;
    @BindView(R.id.txt_title) TextView mTxtTitle;
    @BindView(R.id.img_report) ImageView mImgReport;
    @BindView(R.id.txt_house_area) TextView mTxtHouseArea;
    @BindView(R.id.txt_house_style) TextView mTxtHouseStyle;
    @BindView(R.id.img_favorite) ImageView mImgFavorite;
    @BindView(R.id.img_share) ImageView mImgShare;
    @BindView(R.id.img_back) ImageView mImgBack;
    @BindView(R.id.txt_name) TextView mTxtName;
    @BindView(R.id.txt_state) TextView mTxtState;
    @BindView(R.id.txt_unit) TextView mTxtUnit;
    @BindView(R.id.txt_location) TextView mTxtLocation;
    @BindView(R.id.txt_flag) TextView mTxtFlag;
    @BindView(R.id.txt_coupon) TextView mTxtCoupon;
    @BindView(R.id.txt_property_type) TextView mTxtPropertyType;
    @BindView(R.id.txt_open_time) TextView mTxtOpenTime;
    @BindView(R.id.txt_delivery_time) TextView mTxtDeliveryTime;
    @BindView(R.id.img_open_time) ImageView mImgOpenTime;
    @BindView(R.id.img_coupon) ImageView mImgCoupon;
    @BindView(R.id.img_delivery_time) ImageView mImgDeliveryTime;
    @BindView(R.id.txt_tel) TextView mTxtTel;
    @BindView(R.id.txt_max_years) TextView mTxtMaxYears;
    @BindView(R.id.txt_decoration) TextView mTxtDecoration;
    @BindView(R.id.txt_area_fact) TextView mTxtAreaFact;
    @BindView(R.id.txt_area_plan) TextView mTxtAreaPlan;
    @BindView(R.id.txt_pic_count) TextView mTxtPicCount;
    @BindView(R.id.txt_greening) TextView mTxtGreening;
    @BindView(R.id.txt_volume) TextView mTxtVolume;
    @BindView(R.id.txt_address_shop) TextView mTxtAddressShop;
    @BindView(R.id.txt_product) TextView mTxtProduct;
    @BindView(R.id.txt_households_count) TextView mTxtHouseHoldsCount;
    @BindView(R.id.txt_parking_spaces_count) TextView mTxtParkingSpacesCount;
    @BindView(R.id.txt_property_costs) TextView mTxtPropertyCosts;
    @BindView(R.id.txt_property_company) TextView mTxtPropertyCompany;
    @BindView(R.id.txt_commission_count) TextView mTxtCommissionCount;
    @BindView(R.id.txt_commission_point) TextView mTxtCommissionPoint;
    @BindView(R.id.txt_pay_proportion) TextView mTxtPayProportion;
    @BindView(R.id.txt_map_periphery) TextView mTxtMapPeriphery;
    @BindView(R.id.txt_loan) TextView mTxtLoan;
    @BindView(R.id.txt_loan_calculation) TextView mTxtLoanCalculation;
    @BindView(R.id.map_periphery) ImageView mMapPeriphery;
    @BindView(R.id.rcv_commission) RecyclerView mRcvCommission;
    @BindView(R.id.rcv_vr) RecyclerView mRcvVR;
    @BindView(R.id.lyt_loan_calculation) LinearLayout mLytLoanCalculation;
    @BindView(R.id.txt_index) TextView mTxtIndex;
    @BindView(R.id.img_head) ConvenientBanner mImgHead;
    @BindView(R.id.img_tel) ImageView mImgTel;
    @BindView(R.id.lyt_book) LinearLayout mLytBook;
    @BindView(R.id.lyt_advisory) LinearLayout mLytAdvisory;
    @BindView(R.id.lyt_contact_house) LinearLayout mLytContactHouse;
    @BindView(R.id.rcv_flag) RecyclerView mRcvFlag;
    @BindView(R.id.rcv_house_style) RecyclerView mRcvHouseStyle;
    @BindView(R.id.txt_moments_title) TextView mTxtMomentsTitle;
    @BindView(R.id.txt_moments_content) TextView mTxtMomentsContent;
    @BindView(R.id.txt_moments_time) TextView mTxtMomentsTime;
    @BindView(R.id.container) FrameLayout mContainer;
    @BindView(R.id.txt_moments_count) TextView mTxtMomentsCount;
    @BindView(R.id.txt_commission) View mTxtCommission;
    @BindView(R.id.txt_vr) View mVRTxt;
    @BindView(R.id.line19) View mVRLine;
    @BindView(R.id.line20) View mVRLine1;
    /**
     * When the intent's "bundle_index" equals this value, initData sends an empty user id with the
     * detail request even if the user is logged in.
     */
    public static int INDEX_OWN = 10001;
    public static int INDEX_DEFAULT = 10000;
    /**
     * Only toggleDesc flips this flag. The tab listener reads it to decide which description block
     * is shown and where mLytExtended is anchored.
     */
    private boolean descExpanded = false;
    /**
     * Holds the icon for the unfavorited state that matches the current toolbar style. It is white
     * while the toolbar sits over the banner and black once the toolbar is opaque. Every place
     * that restores the unfavorited icon uses this value.
     */
    private int favoriteDrawable = R.drawable.favorite_white;
    /**
     * Holds the favorite state the server has confirmed. execute sets it when queryHouse returns
     * "1", and toggleFavorite flips it only after collectHouse succeeds.
     */
    private boolean favorited = false;
    /**
     * Holds the house id from the intent. It is sent with the detail, favorite-query,
     * favorite-toggle and agent requests, and compared with HouseMessage ids in the chat check.
     */
    private String bundleAll;
    /**
     * Stays null until the detail request succeeds, so selectAreaStyle returns early before that.
     */
    private HouseDetailBean houseDetail;
    /**
     * Assigned only in initVR, and only when at least one layout has a non-empty vr_url.
     */
    private StyleVRAdapter vrAdapter;

    @Override public int getLayoutId() {
        return R.layout.activity_house_detail;
    }

    /**
     * Builds the two description tabs and their listener, which moves the expand toggle. It also
     * sets up the scroll listener that fades the toolbar in over the banner and swaps the light
     * and dark icon sets.
     */
    @Override public void initViews() {
        // The page opens at scroll position 0, on top of the banner, so the toolbar background
        // starts fully transparent.
        mBgToolbar.setAlpha(0);
        TabLayout.Tab houseDetailTab = mTab.newTab();
        TabLayout.Tab houseSellTab = mTab.newTab();
        houseDetailTab.setText(R.string.house_tab_detail);
        houseSellTab.setText(R.string.house_tab_sell);
        mTab.addTab(houseDetailTab);
        mTab.addTab(houseSellTab);
        // Tab 0 shows the short block, plus the extended block when descExpanded is true. Any
        // other tab shows the full mTxtDesc text instead. In both cases the topToBottom constraint
        // of mLytExtended is re-pointed, so the expand toggle sits under whichever block is
        // visible.
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // This is the live params object. It is changed in place, not replaced through
                // setLayoutParams.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLytExtended.getLayoutParams();
                if (tab.getPosition() == 0) {
                    mTxtDesc.setVisibility(View.GONE);
                    mLytDescKeep.setVisibility(View.VISIBLE);
                    // Visibility and the anchor change only when the current state differs from
                    // what descExpanded needs. Reselecting the same state leaves the layout alone.
                    if (descExpanded) {
                        if (mLytDescExtended.getVisibility() != View.VISIBLE) {
                            mLytDescExtended.setVisibility(View.VISIBLE);
                            layoutParams.topToBottom = R.id.lyt_desc_extended;
                        }
                    } else {
                        if (mLytDescExtended.getVisibility() == View.VISIBLE) {
                            mLytDescExtended.setVisibility(View.GONE);
                            layoutParams.topToBottom = R.id.lyt_desc_keep;
                        }
                    }
                } else {
                    mTxtDesc.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps lyt_desc_keep in the layout, so the
                    // collapsed case below can still anchor the toggle under it.
                    mLytDescKeep.setVisibility(View.INVISIBLE);
                    if (mLytDescExtended.getVisibility() == View.VISIBLE) {
                        mLytDescExtended.setVisibility(View.GONE);
                    }
                    // When expanded, the toggle goes under the full text. When collapsed, it stays
                    // under the invisible short block, so the text tab shows the same collapsed
                    // height as the detail tab.
                    if (descExpanded) {
                        layoutParams.topToBottom = R.id.txt_desc;
                    } else {
                        layoutParams.topToBottom = R.id.lyt_desc_keep;
                    }
                }
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The title only appears once the toolbar has become opaque and the icon set has switched
        // to dark.
        mTxtTitle.setVisibility(View.GONE);
        // The banner height in pixels is the scroll distance over which the toolbar fades from
        // transparent to opaque.
        int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.house_img_head);
        // The back icon's tag works as a mode flag: 0 means light icons on round backgrounds over
        // the banner, 1 means dark icons on a transparent background. The listener compares it so
        // icons are swapped only on a change of mode, not on every scroll event.
        mImgBack.setTag(0);
        mScrollView.setScrollViewListener(new ScrollListenerView.OnScrollViewListener() {
            @Override
            public void onScrolled(ScrollListenerView scrollView, int x, int y, int oldX, int oldY) {
                // Alpha is the scroll offset divided by the banner height. For example, with a 600
                // px banner and y = 300 the toolbar alpha is 0.5, and y = 0 gives 0.
                if (y <= toolbarHeight) {
                    // 滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    mBgToolbar.setAlpha(y / 1.0F / toolbarHeight);
                    // This runs only when scrolling back into the banner zone from dark mode. The
                    // favorite icon goes back to orange if the user is logged in and favorited,
                    // otherwise to the white drawable.
                    if ((Integer) mImgBack.getTag() == 1) {
                        mImgBack.setTag(0);
                        favoriteDrawable = R.drawable.favorite_white;
                        int favoriteImage = App.isLogin() && favorited ? R.drawable.favorite_orange : favoriteDrawable;
                        mImgBack.setImageResource(R.drawable.back_white);
                        mImgShare.setImageResource(R.drawable.share_white);
                        mImgFavorite.setImageResource(favoriteImage);
                        mImgBack.setBackground(ContextCompat.getDrawable(HouseDetailActivity.this, R.drawable.bg_house_detail));
                        mImgShare.setBackground(ContextCompat.getDrawable(HouseDetailActivity.this, R.drawable.bg_house_detail));
                        mImgFavorite.setBackground(ContextCompat.getDrawable(HouseDetailActivity.this, R.drawable.bg_house_detail));
                        mTxtTitle.setVisibility(View.GONE);
                    }
                } else {
                    // The alpha check runs before the setAlpha(1) below it. The first event past
                    // the banner height usually still sees the fractional alpha set by the
                    // previous event (say 0.98), so the dark icon set is applied on the next
                    // scroll event past the banner.
                    if (mBgToolbar.getAlpha() == 1 && (Integer) mImgBack.getTag() != 1) {
                        mImgBack.setTag(1);
                        mImgBack.setImageResource(R.drawable.back);
                        mTxtTitle.setVisibility(View.VISIBLE);
                        favoriteDrawable = R.drawable.favorite_black;
                        int favoriteImage = App.isLogin() && favorited ? R.drawable.favorite_orange : favoriteDrawable;
                        mImgShare.setImageResource(R.drawable.share_black);
                        mImgFavorite.setImageResource(favoriteImage);
                        mImgBack.setBackground(ContextCompat.getDrawable(HouseDetailActivity.this, R.drawable.bg_house_detail_transparent));
                        mImgShare.setBackground(ContextCompat.getDrawable(HouseDetailActivity.this, R.drawable.bg_house_detail_transparent));
                        mImgFavorite.setBackground(ContextCompat.getDrawable(HouseDetailActivity.this, R.drawable.bg_house_detail_transparent));
                    }
                    // Past the banner the toolbar is clamped to fully opaque, whatever the scroll
                    // offset.
                    mBgToolbar.setAlpha(1);
                }
            }
        });
    }

    /**
     * The loading indicator stays up until the detail arrives. Failures go to the inherited
     * handleError.
     */
    @Override public void initData() {
        showLoading();
        bundleAll = getIntent().getStringExtra("bundle_all");
        // A missing index defaults to 0, which differs from INDEX_OWN, so a logged-in user's id is
        // sent.
        int index = getIntent().getIntExtra("bundle_index", 0);
        // The user id is empty when no one is logged in or when the index is INDEX_OWN. For
        // example, a logged-in user with index 10001 still sends "".
        String userId = App.isLogin() && index != INDEX_OWN ? App.getInstance().getUserBean().getID() : "";
        // flatMap with RxUtils::toObservable turns the wrapped response into the HouseDetailBean
        // that showDetail receives.
        indexApi.getNewHouseDetail(bundleAll, userId)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(bean -> {
                    dismissLoading();
                    showDetail(bean);
                }, this::handleError);

        // When logged in, execute queries the favorite state and installs the real click listener
        // once it answers. When logged out, tapping the icon opens the login screen.
        if (App.isLogin()) {
            execute();
        } else {
            mImgFavorite.setOnClickListener(v -> ActivityUtils.startActivity(this, LoginActivity.class));
        }
    }

    /**
     * Uses an optimistic update. The icon flips before the request, but favorited changes only
     * when collectHouse succeeds. On failure the icon is redrawn from the unchanged flag.
     */
    private void toggleFavorite() {
        mImgFavorite.setImageResource(!favorited ? R.drawable.favorite_orange : favoriteDrawable);   // 点击立即改变图片
        AnimUtils.bounceView(mImgFavorite);
        // The third argument is "0" when the house is already favorited (remove) and "1" when it
        // is not (add).
        indexApi.collectHouse(App.getInstance().getUserBean().getID(), bundleAll, favorited ? "0" : "1")
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(result -> {
                    favorited = !favorited;
                    App.showToast(favorited ? R.string.favorite_success : R.string.favorite_cancel_success);
                    // The icon was disabled by the click listener in execute. It is
                    // re-enabled on both success and failure, so only one request is in flight at
                    // a time.
                    mImgFavorite.setEnabled(true);
                }, error -> {
                    // favorited was not flipped on this path, so the toast and icon reflect the
                    // state before the tap. A tap that tried to add shows the add-failed message
                    // and returns to the unfavorited drawable.
                    App.showToast(favorited ? R.string.favorite_cancel_fail : R.string.favorite_fail);
                    mImgFavorite.setImageResource(favorited ? R.drawable.favorite_orange : favoriteDrawable);
                    mImgFavorite.setEnabled(true);
                    handleError(error);
                });

    }

    /**
     * Called once per successful detail response. It fills every section and installs the click
     * handlers, which capture this bean.
     */
    @SuppressLint("MissingPermission") private void showDetail(HouseDetailBean houseDetailBean) {
        // Stored before initBanner, because the banner click handler serializes the field rather
        // than the parameter.
        houseDetail = houseDetailBean;
        final HouseDetailBean detail = houseDetailBean;
        initBanner(detail);
        final HouseDescBean content = detail.content;
        initDesc(detail, content);

        // Requires login. It reads up to 10 history messages from the private conversation with
        // detail.content.anid. If one of them is a HouseMessage for this house, the chat opens
        // directly; otherwise a house card is sent first and then the chat opens.
        mLytAdvisory.setOnClickListener(v -> {
            if (App.isLogin()) {
                showLoading();
                RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, detail.content.anid, 0, 10, new RongIMClient.ResultCallback() {
                    @Override public void onSuccess(Object o) {
                        // A raw ResultCallback delivers Object, so the result is cast to a message
                        // list here.
                        handleMessages((List<Message>) o);
                    }

                    public void handleMessages(List<Message> messageList) {
                        dismissLoading();
                        // Only the fetched messages are checked. A card for this house that is
                        // older than them is not found, and a new card is sent.
                        for (int i = 0, len = messageList.size(); i < len; i++) {
                            if (messageList.get(i).getContent() instanceof HouseMessage &&
                                    ((HouseMessage) messageList.get(i).getContent()).getId().equals(bundleAll)
                                    ) {
                                RongIM.getInstance().startPrivateChat(HouseDetailActivity.this, detail.content.anid, "房产顾问");
                                return;
                            }
                        }
                        HouseMessage.sendMessage(detail, detail.content.anid);
                        RongIM.getInstance().startPrivateChat(HouseDetailActivity.this, detail.content.anid, "房产顾问");
                    }

                    // A failed history read does not block the chat: the card is sent and the chat
                    // opened anyway, the same as when no match is found.
                    @Override public void onError(RongIMClient.ErrorCode errorCode) {
                        dismissLoading();
                        HouseMessage.sendMessage(detail, detail.content.anid);
                        RongIM.getInstance().startPrivateChat(HouseDetailActivity.this, detail.content.anid, "房产顾问");
                    }
                });


            } else {
                ActivityUtils.startActivity(this, LoginActivity.class);
            }
        });
        // Opens a name and phone form, pre-filled from the user profile when logged in. A valid
        // entry is passed to contactHouse.
        mLytContactHouse.setOnClickListener(v -> {
            View dialogView = LayoutInflater.from(HouseDetailActivity.this).inflate(R.layout.dialog_contact_house, null);
            final EditText edtName = (EditText) dialogView.findViewById(R.id.edt_name);
            final EditText edtTel = (EditText) dialogView.findViewById(R.id.edt_tel);
            if (App.isLogin()) {
                UserBean userBean = App.getInstance().getUserBean();
                edtName.setText(userBean.getRealname());
                edtTel.setText(userBean.getMobile());
            }
            new AlertDialog.Builder(HouseDetailActivity.this)
                    .setTitle(R.string.contact_house_tip)
                    .setView(dialogView)
                    .setPositiveButton(R.string.contact_next, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String name = edtName.getText().toString().trim();
                            String tel = edtTel.getText().toString().trim();
                            // -1 marks "no error". Name is checked before phone, so only the first
                            // missing field is reported. The dialog closes in both branches, so
                            // after an error the user must tap again to reopen the form.
                            int error = -1;
                            if (TextUtils.isEmpty(name)) {
                                error = R.string.input_name_not_null;
                            } else if (TextUtils.isEmpty(tel)) {
                                error = R.string.input_phone_not_null;
                            }

                            if (error != -1) {
                                App.showToast(error);
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                                contactHouse(name, tel);
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            EditTextKeyboardHelper.hideKeyboardFor(edtTel, HouseDetailActivity.this);
                            dialog.dismiss();
                        }
                    })
                    .show();
        });

        // The report icon is shown and wired only for logged-in users. Otherwise it keeps its
        // layout default.
        if (App.isLogin()) {
            mImgReport.setVisibility(View.VISIBLE);
            mImgReport.setOnClickListener(v -> ActivityUtils.startActivityWithBundle(HouseDetailActivity.this, ReportActivity.class, detail.content.id)); // 举报
        }

        // Builds the share payload: a details URL with the user id (or "" when logged out), a
        // price line, and the distinct layout patterns joined by "/".
        mImgShare.setOnClickListener(v -> {

            String url = AppConfig.detailsUrl(App.isLogin() ? App.getInstance().getUserBean().getID() : "", detail.content.id);
            // When the price equals the literal shown, the not-confirmed template is used.
            // Otherwise the average-price template is used. Both receive the raw price.
            String price = getString("未定".equals(detail.content.price) ? R.string.price_average_not_confirm : R.string.price_average, detail.content.price);

            StringBuilder style = new StringBuilder("");
            for (int i = 0, len = detail.house_style.size(); i < len; i++) {
                // Empty patterns are skipped. So is any pattern that already occurs anywhere in
                // the string built so far, even inside a longer one. For example, patterns A, A, B
                // build "A/B/".
                if (!TextUtils.isEmpty(detail.house_style.get(i).pattern) && !style.toString().contains(detail.house_style.get(i).pattern)) {
                    style.append(detail.house_style.get(i).pattern).append("/");
                }
            }

            String houseStyle = style.toString();

            // Drops the trailing "/", so "A/B/" becomes "A/B". An empty result stays empty.
            if (houseStyle.length() > 0) {
                houseStyle = houseStyle.substring(0, houseStyle.length() - 1);
            }
            // The share uses the first flag and the first gallery image. The address is passed in
            // two argument positions.
            ShareUtils.shareHouse(HouseDetailActivity.this, detail.content.flag.get(0), detail.content.title, detail.content.address, price, houseStyle, detail.content.address, url, detail.house_all.get(0).imagename);
        });

        initMap(content);

        initVR(detail);

        initHouseStyle(detail);

        initMoments(detail);

        // Opens the content.yqx page in WebActivity, with a ShareBean serialized to JSON so that
        // page can be shared on.
        mLytBook.setOnClickListener(v -> {
            ShareBean shareBean = new ShareBean(detail.content.title, detail.content.yqx, detail.house_all.get(0).imagename, detail.content.lpmd);
            WebActivity.startWithShare(detail.content.yqx, detail.content.title, HouseDetailActivity.this, App.getInstance().getGson().toJson(shareBean));
        });

        // 标签
        mRcvFlag.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The flags are laid out in a horizontal row.
        mRcvFlag.setAdapter(new FlagAdapter(detail.content.flag));

        // 佣金
        if (detail.commission.size() > 0) {
            mRcvCommission.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRcvCommission.setAdapter(new CommissionAdapter(detail.commission));
            mTxtCommissionCount.setText(getString(R.string.commission_count, detail.commission.size()));
            mTxtCommissionPoint.setText(getString(R.string.commission_point, detail.remark));
            mTxtPayProportion.setText(getString(R.string.commission_proportion, detail.prepaid));
        } else {
            mRcvCommission.setVisibility(View.GONE);
            mTxtCommissionCount.setVisibility(View.GONE);
            mTxtCommissionPoint.setVisibility(View.GONE);
            mTxtPayProportion.setVisibility(View.GONE);
            mTxtCommission.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the first news item, with the total count. Tapping the count opens the full
     * moments list for this house. When there are no items, all four views are hidden.
     */
    private void initMoments(HouseDetailBean houseDetail) {
        // 项目动态
        if (houseDetail.build_news.size() > 0) {
            final HouseMomentsBean houseMomentsBean = houseDetail.build_news.get(0);
            mTxtMomentsCount.setText(getString(R.string.house_moments_count, houseDetail.build_news.size()));
            mTxtMomentsCount.setOnClickListener(v -> {
                // An empty string is passed as the second argument. The title and id identify the
                // house to the list screen.
                HouseMomentsActivity.start(HouseDetailActivity.this, "", houseDetail.content.title, houseDetail.content.id);
            });

            mTxtMomentsTitle.setText(houseMomentsBean.title);
            mTxtMomentsContent.setText(houseMomentsBean.content);
            mTxtMomentsTime.setText(houseMomentsBean.addtime);
        } else {
            mTxtMomentsCount.setVisibility(View.GONE);
            mTxtMomentsTitle.setVisibility(View.GONE);
            mTxtMomentsTime.setVisibility(View.GONE);
            mTxtMomentsContent.setVisibility(View.GONE);
        }
    }


    /**
     * Uses the map value only when it splits into exactly three comma-separated parts. For
     * "a,b,c", "a,b" and "c" go to mapImageUrl, and "a,b" is also passed to MapFindHouseActivity
     * with index 1001 on tap. Any other shape hides the preview.
     */
    private void initMap(HouseDescBean desc) {
        if (!TextUtils.isEmpty(desc.map) && desc.map.split(",").length == 3) {
            final String[] split = desc.map.split(",");
            ImageLoader.loadWithoutFade(mMapPeriphery, AppConfig.mapImageUrl(split[0] + "," + split[1], split[2]));
            mMapPeriphery.setOnClickListener(v -> ActivityUtils.startActivityWithIndex(HouseDetailActivity.this, MapFindHouseActivity.class, split[0] + "," + split[1], 1001));
        } else {
            mMapPeriphery.setVisibility(View.GONE);
        }
    }

    /**
     * When there are layouts, it fills the layout summary, draws the pie chart for the first
     * layout and lists all layouts horizontally. Otherwise the three layout views are hidden.
     */
    private void initHouseStyle(final HouseDetailBean detail) {
        // 户型
        if (detail.house_style.size() > 0) {
            HouseStyleBean houseStyleBean = detail.house_style.get(0);
            mTxtHouseArea.setText(getString(R.string.house_detail_area_select, houseStyleBean.img_title, houseStyleBean.area));
            mTxtHouseStyle.setText(getString(R.string.house_style_count, detail.house_style.size()));
            initPieChart(detail.house_style);
            mRcvHouseStyle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRcvHouseStyle.setAdapter(new HouseStyleController(detail.house_style));
            // A tap opens the gallery at the tapped layout's image. The whole detail is passed as
            // JSON with index 1, the same extras the banner click sends.
            mRcvHouseStyle.addOnItemTouchListener(new RecyclerItemClickListener(mRcvHouseStyle) {
                @Override public void onItemClick(RecyclerView.ViewHolder vh) {
                    Intent intent = new Intent(HouseDetailActivity.this, HouseGalleryActivity.class);
                    intent.putExtra("bundle_url", detail.house_style.get(vh.getAdapterPosition()).imagename);
                    intent.putExtra("bundle_all", App.getInstance().getGson().toJson(detail));
                    intent.putExtra("bundle_index", 1);
                    startActivity(intent);
                }
            });
        } else {
            mTxtHouseArea.setVisibility(View.GONE);
            mRcvHouseStyle.setVisibility(View.GONE);
            mTxtHouseStyle.setVisibility(View.GONE);
        }
    }

    /**
     * Only layouts with a non-empty vr_url are listed. When none qualify, the list, both divider
     * lines and the heading are hidden.
     */
    private void initVR(final HouseDetailBean detail) {
        List<HouseStyleBean> vrList = new ArrayList<>();
        for (HouseStyleBean temp : detail.house_style) {
            if (!TextUtils.isEmpty(temp.vr_url)) {
                vrList.add(temp);
            }
        }

        if (vrList.size() > 0) {
            mRcvVR.setLayoutManager(new LinearLayoutManager(HouseDetailActivity.this, LinearLayoutManager.VERTICAL, false));
            // Reads the houseDetail field rather than the parameter. showDetail has already
            // assigned the field by the time this runs.
            vrAdapter = new StyleVRAdapter(vrList, houseDetail.content);
            mRcvVR.setAdapter(vrAdapter);
        } else {
            mRcvVR.setVisibility(View.GONE);
            mVRLine.setVisibility(View.GONE);
            mVRLine1.setVisibility(View.GONE);
            mVRTxt.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header and the labelled fact lines from the description bean. Most values are
     * inserted into string templates without checks.
     */
    private void initDesc(HouseDetailBean houseDetailBean, HouseDescBean desc) {
        // 描述
        // 标题
        mTxtTitle.setText(desc.title);
        // 名称
        mTxtName.setText(desc.title);
        // 状态
        mTxtState.setText(desc.progress);
        // 均价
        mTxtUnit.setText("待定".equals(desc.price) ? "待定" : getString(R.string.area, desc.price));
        // 地址
        mTxtLocation.setText(desc.address);
        // Tapping the address opens MapActivity with the whole description bean serialized to
        // JSON.
        mTxtLocation.setOnClickListener(v -> ActivityUtils.startActivityWithBundle(HouseDetailActivity.this, MapActivity.class, App.getInstance().getGson().toJson(desc)));
        // Turns literal backslash-n pairs in the text into real line breaks. An empty or null
        // value shows as "".
        mTxtDesc.setText(TextUtils.isEmpty(desc.lpmdapp) ? "" : desc.lpmdapp.replace("\\n", "\n"));
        // The hot flag is shown only when it is non-empty, so an earlier state cannot leave it
        // visible.
        if (!TextUtils.isEmpty(desc.flag_hot)) {
            mTxtFlag.setVisibility(View.VISIBLE);
            mTxtFlag.setText(desc.flag_hot);
        } else {
            mTxtFlag.setVisibility(View.GONE);
        }
        // Reads desc.coupon.content directly, so the coupon object is expected to be present. An
        // empty content hides both the coupon text and its icon.
        if(!TextUtils.isEmpty(desc.coupon.content)) {
            mTxtCoupon.setText(desc.coupon.content);
            mImgCoupon.setOnClickListener(v ->  showCouponDialog(desc.coupon.coupon_id, desc.id));
        } else {
            mImgCoupon.setVisibility(View.GONE);
            mTxtCoupon.setVisibility(View.GONE);
        }
        mTxtPropertyType.setText(getString(R.string.property_tpye, houseDetailBean.content.fwlx));
        mTxtOpenTime.setText(getString(R.string.open_time, houseDetailBean.content.kpsj));
        mTxtDeliveryTime.setText(getString(R.string.delivery_time, houseDetailBean.content.jfsj));
        mTxtTel.setText(getString(R.string.house_tel, houseDetailBean.content.tel));
        mTxtMaxYears.setText(getString(R.string.house_max_years, houseDetailBean.content.fcznx));
        mTxtDecoration.setText(getString(R.string.house_decoration, houseDetailBean.content.zxqk));
        mTxtAreaFact.setText(getString(R.string.house_area_fact, houseDetailBean.content.jzmj));
        mTxtAreaPlan.setText(getString(R.string.house_area_plan, houseDetailBean.content.zdmj));
        // The picture count is the size of the gallery list, the same list that feeds the banner.
        mTxtPicCount.setText(getString(R.string.house_pic_count, houseDetailBean.house_all.size()));
        mTxtGreening.setText(getString(R.string.house_greening, desc.greening));
        mTxtVolume.setText(getString(R.string.house_volume, desc.volume));
        mTxtAddressShop.setText(getString(R.string.address_shop, desc.sales_address));
        mTxtProduct.setText(getString(R.string.house_product, desc.kfs));
        mTxtHouseHoldsCount.setText(getString(R.string.households_count, desc.zhs));
        mTxtParkingSpacesCount.setText(getString(R.string.parking_space_count, desc.ckcw));
        mTxtPropertyCosts.setText(getString(R.string.property_costs, desc.property_cost));
        mTxtPropertyCompany.setText(getString(R.string.property_company, desc.wygs));
    }

    /**
     * Reuses the contact form layout with a coupon title. The validation is the same as the
     * contact dialog, but a valid entry goes to claimCoupon with the captured coupon and house
     * ids.
     */
    private void showCouponDialog(final String couponId, final String houseId) {
        View dialogView = LayoutInflater.from(HouseDetailActivity.this).inflate(R.layout.dialog_contact_house, null);
        final EditText edtName = (EditText) dialogView.findViewById(R.id.edt_name);
        final EditText edtTel = (EditText) dialogView.findViewById(R.id.edt_tel);
        if (App.isLogin()) {
            UserBean userBean = App.getInstance().getUserBean();
            edtName.setText(userBean.getRealname());
            edtTel.setText(userBean.getMobile());
        }
        new AlertDialog.Builder(HouseDetailActivity.this)
                .setTitle(R.string.contact_house_tip_coupon)
                .setView(dialogView)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = edtName.getText().toString().trim();
                        String tel = edtTel.getText().toString().trim();
                        int error = -1;
                        if (TextUtils.isEmpty(name)) {
                            error = R.string.input_name_not_null;
                        } else if (TextUtils.isEmpty(tel)) {
                            error = R.string.input_phone_not_null;
                        }

                        if (error != -1) {
                            App.showToast(error);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                            claimCoupon(houseId, name, tel, couponId);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditTextKeyboardHelper.hideKeyboardFor(edtTel, HouseDetailActivity.this);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * LoginUtils.checkLogin decides whether the request is sent. When it returns false, nothing is
     * posted and no loading is shown.
     */
    private void claimCoupon(String houseId, String name, String tel, String couponId) {
        if (LoginUtils.checkLogin(this)) {
            showLoading();
            indexApi.claimCoupon(houseId, name, tel, couponId, LoginUtils.getUserId())
                    .compose(RxUtils.toSchedulerTransformer())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(RxUtils::toStringObservable)
                    .subscribe(result -> {
                        dismissLoading();
                        App.showToast(R.string.commit_success);
                    }, this::handleError);
        }
    }

    /**
     * Feeds the gallery image URLs to the banner, one BannerHolder per page. Clicks open the
     * gallery, page changes update the "current/total" counter, and the pages auto-advance every
     * 4000 ms.
     */
    private void initBanner(HouseDetailBean houseDetailBean) {
        List<String> imageUrls = new ArrayList<>();
        for (HouseImageBean houseImageBean : houseDetailBean.house_all) {
            imageUrls.add(houseImageBean.imagename);
        }
        mImgHead.setPages(BannerHolder::new, imageUrls);
        mImgHead.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int position) {
                Intent intent = new Intent(HouseDetailActivity.this, HouseGalleryActivity.class);
                intent.putExtra("bundle_url", imageUrls.get(position));
                // Serializes the houseDetail field, which showDetail set before calling this
                // method.
                intent.putExtra("bundle_all", App.getInstance().getGson().toJson(houseDetail));
                intent.putExtra("bundle_index", 1);
                startActivity(intent);
            }
        });
        mImgHead.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageSelected(int position) {
                // Banner positions are 0-based, so the counter adds 1. For example, the third of
                // eight images shows 3 and 8.
                mTxtIndex.setText(getString(R.string.index, position + 1, houseDetailBean.house_all.size()));
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
        mImgHead.startTurning(4000L);
        // The counter is set once here because the page-change listener only fires when the page
        // changes, not for the first page.
        mTxtIndex.setText(getString(R.string.index, 1, houseDetailBean.house_all.size()));       // banner 索引
    }

    /**
     * The user id is "" when logged out. The expert dialog appears only for a non-empty list, so
     * an empty result just ends the loading state.
     */
    private void contactHouse(String name, String tel) {
        showLoading();
        String userId = App.isLogin() ? App.getInstance().getUserBean().getID() : "";
        indexApi.callAgent(userId, bundleAll, name, tel)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(houseExpertBeans -> {
                    dismissLoading();
                    if (houseExpertBeans.size() > 0) {
                        showExpertDialog(houseExpertBeans);
                    }
                }, this::handleError);
    }

    /**
     * Lists the returned experts in a vertical list with dividers inside a dialog. The dialog has
     * only a cancel button.
     */
    private void showExpertDialog(List<HouseExpertBean> houseExpertBeans) {
        View dialogView = LayoutInflater.from(HouseDetailActivity.this).inflate(R.layout.dialog_contact_house_list, null);
        RecyclerView rcv = (RecyclerView) dialogView.findViewById(R.id.rcv);
        rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The 1 and the divider drawable are passed to the project's own DividerItemDecoration.
        rcv.addItemDecoration(new DividerItemDecoration(HouseDetailActivity.this, 1, R.drawable.divider_customer_state));
        rcv.setAdapter(new ContactHouseAdapter(houseExpertBeans));
        new AlertDialog.Builder(HouseDetailActivity.this)
                .setTitle(R.string.contact_house_tip)
                .setView(dialogView)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Configures the chart once and then draws the first layout. The list must be non-empty;
     * initHouseStyle only calls this after checking its size.
     */
    private void initPieChart(List<HouseStyleBean> list) {
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setHoleRadius(58f);
        mPieChart.setRotationAngle(0);
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setUsePercentValues(false);
        // The order is left, top, right, bottom. The wide right offset leaves room for the
        // vertical legend aligned top-right.
        mPieChart.setExtraOffsets(5, 10, 50, 10);

        Legend l = mPieChart.getLegend();
        l.setEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setTextSize(12);
        l.setXOffset(20f);
        l.setFormSize(11f);
        l.setYEntrySpace(7f);
        showHouseStyle(list.get(0));
    }

    /**
     * Draws four slices from the layout's numeric string fields, each divided by 10000 for the
     * slice size. The first three labels show the divided value with two decimals, while the
     * monthly label shows the raw value. For example, sf "1234567" gives a slice of 123.4567
     * labelled 123.46, and yg "5432.1" gives a slice of 0.54321 labelled 5432.10. A non-numeric
     * field throws NumberFormatException.
     */
    public void showHouseStyle(HouseStyleBean houseStyleBean) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        entries.add(new PieEntry(Float.valueOf(houseStyleBean.sf) / 10000, getString(R.string.house_detail_first_pay, decimalFormat.format(Double.valueOf(houseStyleBean.sf) / 10000))));
        entries.add(new PieEntry(Float.valueOf(houseStyleBean.lxzh) / 10000, getString(R.string.house_detail_interest, decimalFormat.format(Double.valueOf(houseStyleBean.lxzh) / 10000))));
        entries.add(new PieEntry(Float.valueOf(houseStyleBean.dkze) / 10000, getString(R.string.house_detail_loan, decimalFormat.format(Double.valueOf(houseStyleBean.dkze) / 10000))));
        entries.add(new PieEntry(Float.valueOf(houseStyleBean.yg) / 10000, getString(R.string.house_detail_month_pay, decimalFormat.format(Double.valueOf(houseStyleBean.yg)))));

        // The data set label is empty because the legend shows each entry's own label.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // The four colors follow the order of the entries above: first pay, interest, loan,
        // monthly pay.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(ContextCompat.getColor(this, R.color.first_pay));
        colors.add(ContextCompat.getColor(this, R.color.interest));
        colors.add(ContextCompat.getColor(this, R.color.loan_all));
        colors.add(ContextCompat.getColor(this, R.color.month_pay));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        mPieChart.setData(data);
        // Clears any slice highlight left from the previously shown layout before redrawing.
        mPieChart.highlightValues((Highlight[]) null);
        mPieChart.invalidate();

        // Replaces the summary that initHouseStyle set, so the header always names the layout
        // currently in the chart.
        mTxtHouseArea.setText(houseStyleBean.img_title + " " + houseStyleBean.area + "平");
    }

    /**
     * Flips descExpanded, updates the toggle's text and arrow, and re-anchors mLytExtended.
     */
    @OnClick(R.id.lyt_desc_extended)
    public void toggleDesc() {
        descExpanded = !descExpanded;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mLytExtended.getLayoutParams();
        if (!descExpanded) {
            mTxtExtended.setText(R.string.extended);
            mImgExtended.setImageResource(R.drawable.arrow_down);
            // Only on the detail tab is the extended block shown or hidden. On the other tab it
            // stays GONE, and the tab listener applies descExpanded when the user switches back.
            if (mTab.getSelectedTabPosition() == 0) {
                mLytDescExtended.setVisibility(View.GONE);
            }
            layoutParams.topToBottom = R.id.lyt_desc_keep;
        } else {
            mTxtExtended.setText(R.string.put_away);
            mImgExtended.setImageResource(R.drawable.arrow_up);
            if (mTab.getSelectedTabPosition() == 0) {
                mLytDescExtended.setVisibility(View.VISIBLE);
                layoutParams.topToBottom = R.id.lyt_desc_extended;
            } else {
                layoutParams.topToBottom = R.id.txt_desc;
            }
        }
    }

    @OnClick(R.id.img_extended)
    public void goPeriphery() {
    }

    /**
     * Opens a fixed loan-calculator page in WebActivity, with a ShareBean carrying that page's
     * title, URL and tip text.
     */
    @OnClick(R.id.txt_loan_calculation)
    public void goCalculation() {
        String url = "http://loan.example/calculator/";
        ShareBean shareBean = new ShareBean(getString(R.string.house_load_calculation), url, "", getString(R.string.house_load_calculation_tip));
        WebActivity.startWithShare(url, getString(R.string.house_load_calculation), HouseDetailActivity.this, App.getInstance().getGson().toJson(shareBean));
    }

    @Override
    @OnClick(R.id.img_back)
    public void finish() {
        super.finish();
    }

    /**
     * Shows a bottom popup listing all layouts over a dimmed background. Choosing one redraws the
     * pie chart and the area header through showHouseStyle.
     */
    @OnClick(R.id.lyt_area_selected)
    public void selectAreaStyle() {
        if (houseDetail == null) {
            return;
        }
        RecyclerView rcv = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.pop_rcv, null);
        rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        final HouseSelectAreaAdapter adapter = new HouseSelectAreaAdapter(houseDetail.house_style, this);
        rcv.setAdapter(adapter);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values: full width and content height.
        final PopupWindow popup = new PopupWindow(rcv, -1, -2);
        rcv.addOnItemTouchListener(new RecyclerItemClickListener(rcv) {
            @Override public void onItemClick(RecyclerView.ViewHolder vh) {
                // The popup is dismissed before the chart is redrawn for the chosen layout.
                popup.dismiss();
                showHouseStyle(adapter.getItem(vh.getAdapterPosition()));
            }
        });
        PopupUtils.setup(popup);
        popup.showAtLocation(mContainer, Gravity.BOTTOM, 0, 0);
        PopupUtils.dimBackground(popup, HouseDetailActivity.this);
    }

    /**
     * Only a result of "1" marks the house as favorited. The click listener is installed after
     * this response in every successful case, so before that the icon has no listener for
     * logged-in users. Each tap disables the icon before calling toggleFavorite.
     */
    @Override public void execute() {
        indexApi.queryHouse(App.getInstance().getUserBean().getID(), bundleAll)
                .compose(RxUtils.toSchedulerTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toObservable)
                .subscribe(result -> {
                    if (result.equals("1")) {
                        favorited = true;
                        mImgFavorite.setImageResource(R.drawable.favorite_orange);
                    }
                    mImgFavorite.setOnClickListener(v -> {
                        mImgFavorite.setEnabled(false);
                        toggleFavorite();
                    });
                }, this::handleError);
    }

    /**
     * Sends the given status for the layout at position in the supplied list. When logged out, it
     * opens the login screen instead.
     */
    public void collectHouseStyle(final List<HouseStyleBean> houseStyleList, final int position, int status) {
        if (!App.isLogin()) {
            ActivityUtils.startActivity(this, LoginActivity.class);
        } else {
            showLoading();
            indexApi.setHouseCollectStatus(App.getInstance().getUserBean().getID(), houseStyleList.get(position).id, status)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(RxUtils.toSchedulerTransformer())
                    .flatMap(RxUtils::toStringObservable)
                    .subscribe(result -> {
                        dismissLoading();
                        // The local model is updated only after the server confirms. The status is
                        // stored as a string, and the VR adapter row at the same position is
                        // refreshed.
                        houseStyleList.get(position).collection_status = String.valueOf(status);
                        vrAdapter.notifyItemChanged(position);
                    }, this::handleError);
        }
    }

    /**
     * Cancels any bounce animation still attached to the favorite icon when the page is destroyed.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (mImgFavorite.getAnimation() != null) {
            mImgFavorite.getAnimation().cancel();
        }
    }

    /**
     * Each banner page gets its own holder. createView creates the ImageView and keeps it in the
     * field that UpdateUI loads into, so createView must run before UpdateUI for that page.
     */
    public class BannerHolder implements Holder<String> {
        private ImageView imageView;

        @Override public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches every image to fill the banner, regardless of its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override public void UpdateUI(Context context, int position, String data) {
            ImageLoader.loadWithoutFade(imageView, data);
        }
    }

}
