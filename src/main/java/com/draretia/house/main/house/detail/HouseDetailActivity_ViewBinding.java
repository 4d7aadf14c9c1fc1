/*
 * Wires the views of the house detail screen into HouseDetailActivity's fields. It also attaches
 * click handlers for the back button, the description toggle, area selection, loan calculation and
 * the periphery map. Every lookup is required, so the constructor must run after the activity's
 * layout is in place. unbind reverses all of this: it nulls each field and removes the five
 * listeners, and it may be called only once.
 */
package com.draretia.house.main.house.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.github.mikephil.charting.charts.PieChart;
import com.draretia.house.R;
import com.draretia.house.view.ScrollListenerView;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private HouseDetailActivity target;

  /**
   * The back view is kept here as well as in target.mImgBack so that unbind can remove its
   * listener after it has already nulled the activity field.
   */
  private View imgBackView;

  /**
   * Kept for the same reason as imgBackView, for the expand-text view.
   */
  private View extendedView;

  /**
   * Kept so unbind can detach the area-selection click listener.
   */
  private View areaSelectedView;

  /**
   * Kept so unbind can detach the loan-calculation click listener.
   */
  private View loanCalculationView;

  /**
   * Kept so unbind can detach the periphery-map click listener.
   */
  private View peripheryView;

  /**
   * Searches from the window's decor view, so any view in the activity's content can be found. If
   * this runs before the content view is set, the required lookups find nothing and throw.
   */
  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing or has the wrong type, and the message
    // names the field. A layout edit that drops one of these ids therefore fails here at once.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'mImgHead'", ConvenientBanner.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    // Looked up as a plain View, so a widget of any type with this id is accepted.
    target.mBgToolbar = Utils.findRequiredView(source, R.id.bg_toolbar, "field 'mBgToolbar'");
    // view is reused for each clickable widget in four steps: find it once, cast it into the
    // activity field, keep it in its own field for unbind, then attach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'finish'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's own finish.
        target.finish();
      }
    });
    target.mImgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'mImgShare'", ImageView.class);
    target.mImgFavorite = Utils.findRequiredViewAsType(source, R.id.img_favorite, "field 'mImgFavorite'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit, "field 'mTxtUnit'", TextView.class);
    target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
    target.mImgReport = Utils.findRequiredViewAsType(source, R.id.img_report, "field 'mImgReport'", ImageView.class);
    target.mTxtPropertyType = Utils.findRequiredViewAsType(source, R.id.txt_property_type, "field 'mTxtPropertyType'", TextView.class);
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocation'", TextView.class);
    target.mTxtOpenTime = Utils.findRequiredViewAsType(source, R.id.txt_open_time, "field 'mTxtOpenTime'", TextView.class);
    target.mImgOpenTime = Utils.findRequiredViewAsType(source, R.id.img_open_time, "field 'mImgOpenTime'", ImageView.class);
    target.mTxtDeliveryTime = Utils.findRequiredViewAsType(source, R.id.txt_delivery_time, "field 'mTxtDeliveryTime'", TextView.class);
    target.mImgDeliveryTime = Utils.findRequiredViewAsType(source, R.id.img_delivery_time, "field 'mImgDeliveryTime'", ImageView.class);
    target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
    target.mImgTel = Utils.findRequiredViewAsType(source, R.id.img_tel, "field 'mImgTel'", ImageView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
    target.mLytDescKeep = Utils.findRequiredViewAsType(source, R.id.lyt_desc_keep, "field 'mLytDescKeep'", LinearLayout.class);
    target.mLytAdvisory = Utils.findRequiredViewAsType(source, R.id.lyt_advisory, "field 'mLytAdvisory'", LinearLayout.class);
    target.mLytContactHouse = Utils.findRequiredViewAsType(source, R.id.lyt_contact_house, "field 'mLytContactHouse'", LinearLayout.class);
    target.mLytBook = Utils.findRequiredViewAsType(source, R.id.lyt_book, "field 'mLytBook'", LinearLayout.class);
    target.mLytDescExtended = Utils.findRequiredViewAsType(source, R.id.lyt_desc_extended, "field 'mLytDescExtended'", LinearLayout.class);
    // Same four steps as the back button, and a tap calls toggleDesc on the activity.
    view = Utils.findRequiredView(source, R.id.txt_extended, "field 'mTxtExtended' and method 'toggleDesc'");
    target.mTxtExtended = Utils.castView(view, R.id.txt_extended, "field 'mTxtExtended'", TextView.class);
    extendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleDesc();
      }
    });
    target.mImgExtended = Utils.findRequiredViewAsType(source, R.id.img_extended, "field 'mImgExtended'", ImageView.class);
    target.mLytExtended = Utils.findRequiredViewAsType(source, R.id.lyt_extended, "field 'mLytExtended'", LinearLayout.class);
    target.mTxtMomentsCount = Utils.findRequiredViewAsType(source, R.id.txt_moments_count, "field 'mTxtMomentsCount'", TextView.class);
    target.mTxtMomentsTitle = Utils.findRequiredViewAsType(source, R.id.txt_moments_title, "field 'mTxtMomentsTitle'", TextView.class);
    target.mTxtMomentsTime = Utils.findRequiredViewAsType(source, R.id.txt_moments_time, "field 'mTxtMomentsTime'", TextView.class);
    target.mTxtMomentsContent = Utils.findRequiredViewAsType(source, R.id.txt_moments_content, "field 'mTxtMomentsContent'", TextView.class);
    target.mTxtHouseStyle = Utils.findRequiredViewAsType(source, R.id.txt_house_style, "field 'mTxtHouseStyle'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRcvHouseStyle = Utils.findRequiredViewAsType(source, R.id.rcv_house_style, "field 'mRcvHouseStyle'", RecyclerView.class);
    target.mRcvVR = Utils.findRequiredViewAsType(source, R.id.rcv_vr, "field 'mRcvVR'", RecyclerView.class);
    // These three ids are bound as plain Views with no type check, unlike most fields here.
    target.mVRLine = Utils.findRequiredView(source, R.id.line19, "field 'mVRLine'");
    target.mVRTxt = Utils.findRequiredView(source, R.id.txt_vr, "field 'mVRTxt'");
    target.mVRLine1 = Utils.findRequiredView(source, R.id.line20, "field 'mVRLine1'");
    target.mTxtLoan = Utils.findRequiredViewAsType(source, R.id.txt_loan, "field 'mTxtLoan'", TextView.class);
    target.mTxtHouseArea = Utils.findRequiredViewAsType(source, R.id.txt_house_area, "field 'mTxtHouseArea'", TextView.class);
    // The whole layout is the tap target, so a tap anywhere inside it calls selectAreaStyle.
    view = Utils.findRequiredView(source, R.id.lyt_area_selected, "field 'mLytAreaSelected' and method 'selectAreaStyle'");
    target.mLytAreaSelected = Utils.castView(view, R.id.lyt_area_selected, "field 'mLytAreaSelected'", LinearLayout.class);
    areaSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAreaStyle();
      }
    });
    target.mTxtLoanCalculation = Utils.findRequiredViewAsType(source, R.id.txt_loan_calculation, "field 'mTxtLoanCalculation'", TextView.class);
    // The whole layout is the tap target for goCalculation. The TextView bound just above sits in
    // a separate field with no listener of its own.
    view = Utils.findRequiredView(source, R.id.lyt_loan_calculation, "field 'mLytLoanCalculation' and method 'goCalculation'");
    target.mLytLoanCalculation = Utils.castView(view, R.id.lyt_loan_calculation, "field 'mLytLoanCalculation'", LinearLayout.class);
    loanCalculationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCalculation();
      }
    });
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'mPieChart'", PieChart.class);
    // The periphery text view is clickable and calls goPeriphery; the map image bound further down
    // has no listener here.
    view = Utils.findRequiredView(source, R.id.txt_map_periphery, "field 'mTxtMapPeriphery' and method 'goPeriphery'");
    target.mTxtMapPeriphery = Utils.castView(view, R.id.txt_map_periphery, "field 'mTxtMapPeriphery'", TextView.class);
    peripheryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPeriphery();
      }
    });
    target.mTxtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'mTxtState'", TextView.class);
    target.mTxtMaxYears = Utils.findRequiredViewAsType(source, R.id.txt_max_years, "field 'mTxtMaxYears'", TextView.class);
    target.mTxtDecoration = Utils.findRequiredViewAsType(source, R.id.txt_decoration, "field 'mTxtDecoration'", TextView.class);
    target.mTxtPicCount = Utils.findRequiredViewAsType(source, R.id.txt_pic_count, "field 'mTxtPicCount'", TextView.class);
    target.mTxtIndex = Utils.findRequiredViewAsType(source, R.id.txt_index, "field 'mTxtIndex'", TextView.class);
    target.mTxtCoupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'mTxtCoupon'", TextView.class);
    target.mImgCoupon = Utils.findRequiredViewAsType(source, R.id.img_coupon, "field 'mImgCoupon'", ImageView.class);
    target.mRcvFlag = Utils.findRequiredViewAsType(source, R.id.rcv_flag, "field 'mRcvFlag'", RecyclerView.class);
    target.mTxtVolume = Utils.findRequiredViewAsType(source, R.id.txt_volume, "field 'mTxtVolume'", TextView.class);
    target.mTxtGreening = Utils.findRequiredViewAsType(source, R.id.txt_greening, "field 'mTxtGreening'", TextView.class);
    target.mTxtProduct = Utils.findRequiredViewAsType(source, R.id.txt_product, "field 'mTxtProduct'", TextView.class);
    target.mTxtAddressShop = Utils.findRequiredViewAsType(source, R.id.txt_address_shop, "field 'mTxtAddressShop'", TextView.class);
    target.mTxtHouseHoldsCount = Utils.findRequiredViewAsType(source, R.id.txt_households_count, "field 'mTxtHouseHoldsCount'", TextView.class);
    target.mTxtParkingSpacesCount = Utils.findRequiredViewAsType(source, R.id.txt_parking_spaces_count, "field 'mTxtParkingSpacesCount'", TextView.class);
    target.mTxtPropertyCosts = Utils.findRequiredViewAsType(source, R.id.txt_property_costs, "field 'mTxtPropertyCosts'", TextView.class);
    target.mTxtPropertyCompany = Utils.findRequiredViewAsType(source, R.id.txt_property_company, "field 'mTxtPropertyCompany'", TextView.class);
    target.mTxtAreaFact = Utils.findRequiredViewAsType(source, R.id.txt_area_fact, "field 'mTxtAreaFact'", TextView.class);
    target.mTxtAreaPlan = Utils.findRequiredViewAsType(source, R.id.txt_area_plan, "field 'mTxtAreaPlan'", TextView.class);
    target.mMapPeriphery = Utils.findRequiredViewAsType(source, R.id.map_periphery, "field 'mMapPeriphery'", ImageView.class);
    // Must be the app's ScrollListenerView type; any other view class with this id fails the type
    // check.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollListenerView.class);
    target.mRcvCommission = Utils.findRequiredViewAsType(source, R.id.rcv_commission, "field 'mRcvCommission'", RecyclerView.class);
    // Bound as a plain View even though the fields around it are TextViews, so any widget type
    // with this id is accepted.
    target.mTxtCommission = Utils.findRequiredView(source, R.id.txt_commission, "field 'mTxtCommission'");
    target.mTxtCommissionCount = Utils.findRequiredViewAsType(source, R.id.txt_commission_count, "field 'mTxtCommissionCount'", TextView.class);
    target.mTxtCommissionPoint = Utils.findRequiredViewAsType(source, R.id.txt_commission_point, "field 'mTxtCommissionPoint'", TextView.class);
    target.mTxtPayProportion = Utils.findRequiredViewAsType(source, R.id.txt_pay_proportion, "field 'mTxtPayProportion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target and then nulls the field before the work, so a repeat call throws instead
    // of clearing everything twice.
    HouseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to each view that was bound above.
    target.mImgHead = null;
    target.mContainer = null;
    target.mBgToolbar = null;
    target.mImgBack = null;
    target.mImgShare = null;
    target.mImgFavorite = null;
    target.mTxtName = null;
    target.mTxtUnit = null;
    target.mTxtFlag = null;
    target.mImgReport = null;
    target.mTxtPropertyType = null;
    target.mTxtLocation = null;
    target.mTxtOpenTime = null;
    target.mImgOpenTime = null;
    target.mTxtDeliveryTime = null;
    target.mImgDeliveryTime = null;
    target.mTxtTel = null;
    target.mImgTel = null;
    target.mTab = null;
    target.mTxtDesc = null;
    target.mLytDescKeep = null;
    target.mLytAdvisory = null;
    target.mLytContactHouse = null;
    target.mLytBook = null;
    target.mLytDescExtended = null;
    target.mTxtExtended = null;
    target.mImgExtended = null;
    target.mLytExtended = null;
    target.mTxtMomentsCount = null;
    target.mTxtMomentsTitle = null;
    target.mTxtMomentsTime = null;
    target.mTxtMomentsContent = null;
    target.mTxtHouseStyle = null;
    target.mTxtTitle = null;
    target.mRcvHouseStyle = null;
    target.mRcvVR = null;
    target.mVRLine = null;
    target.mVRTxt = null;
    target.mVRLine1 = null;
    target.mTxtLoan = null;
    target.mTxtHouseArea = null;
    target.mLytAreaSelected = null;
    target.mTxtLoanCalculation = null;
    target.mLytLoanCalculation = null;
    target.mPieChart = null;
    target.mTxtMapPeriphery = null;
    target.mTxtState = null;
    target.mTxtMaxYears = null;
    target.mTxtDecoration = null;
    target.mTxtPicCount = null;
    target.mTxtIndex = null;
    target.mTxtCoupon = null;
    target.mImgCoupon = null;
    target.mRcvFlag = null;
    target.mTxtVolume = null;
    target.mTxtGreening = null;
    target.mTxtProduct = null;
    target.mTxtAddressShop = null;
    target.mTxtHouseHoldsCount = null;
    target.mTxtParkingSpacesCount = null;
    target.mTxtPropertyCosts = null;
    target.mTxtPropertyCompany = null;
    target.mTxtAreaFact = null;
    target.mTxtAreaPlan = null;
    target.mMapPeriphery = null;
    target.mScrollView = null;
    target.mRcvCommission = null;
    target.mTxtCommission = null;
    target.mTxtCommissionCount = null;
    target.mTxtCommissionPoint = null;
    target.mTxtPayProportion = null;

    // Listeners are removed through the kept View fields, because the matching activity fields
    // were nulled above. Once removed, a click can no longer reach the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    extendedView.setOnClickListener(null);
    extendedView = null;
    areaSelectedView.setOnClickListener(null);
    areaSelectedView = null;
    loanCalculationView.setOnClickListener(null);
    loanCalculationView = null;
    peripheryView.setOnClickListener(null);
    peripheryView = null;
  }
}
