/*
 * Wires PushHouseActivity's view fields and click handlers to the views of its layout, and undoes
 * that wiring in unbind. The constructor looks up each resource id under a root view and stores
 * the typed view in the activity's field. For nine of those views it also attaches a debouncing
 * click listener that calls a method on the activity, and it keeps those nine views in this
 * object's own fields. unbind nulls every activity field, detaches the nine listeners and drops
 * the target, so it can run only once per binding.
 */
package com.draretia.house.main.service.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.PushHouseInputView;

public class PushHouseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a repeat unbind call is
   * detected.
   */
  private PushHouseActivity target;

  /**
   * Views that carry a click listener are held here only so unbind can remove their listeners;
   * views bound without a handler need no such reference.
   */
  private View txtRightView;

  private View fytView;

  private View timeOpenView;

  private View timeGiveView;

  private View timeStartView;

  private View timeEndView;

  private View commissionView;

  private View statusView;

  private View locationView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window, toolbar included; the content view must already be set or the required lookups fail.
   */
  @UiThread
  public PushHouseActivity_ViewBinding(PushHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent under
   * source, and the cast variants also throw when the view has another class, so a layout mismatch
   * fails here at bind time instead of as a later NullPointerException.
   */
  @UiThread
  public PushHouseActivity_ViewBinding(final PushHouseActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // For an id that also has a handler, the raw view is fetched once and cast for the field, and
    // that same instance is kept in txtRightView and given the listener; the description names
    // both the field and the method so an error message points at either.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'pushHouse'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    // The debouncing listener ignores a click that arrives before its posted re-enable runs, so a
    // fast double tap calls pushHouse once; the listener captures target, which is why unbind must
    // detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pushHouse();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mToolbar'", Toolbar.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // The frame, not the image view inside it, receives the tap that calls selectImg.
    view = Utils.findRequiredView(source, R.id.fyt, "field 'mFyt' and method 'selectImg'");
    target.mFyt = Utils.castView(view, R.id.fyt, "field 'mFyt'", FrameLayout.class);
    fytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectImg();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", PushHouseInputView.class);
    target.mDeveloper = Utils.findRequiredViewAsType(source, R.id.developer, "field 'mDeveloper'", PushHouseInputView.class);
    target.mSellAddress = Utils.findRequiredViewAsType(source, R.id.sell_address, "field 'mSellAddress'", PushHouseInputView.class);
    target.mVolume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'mVolume'", PushHouseInputView.class);
    target.mGreen = Utils.findRequiredViewAsType(source, R.id.green, "field 'mGreen'", PushHouseInputView.class);
    target.mPropertyCosts = Utils.findRequiredViewAsType(source, R.id.property_costs, "field 'mPropertyCosts'", PushHouseInputView.class);
    target.mPropertyCompany = Utils.findRequiredViewAsType(source, R.id.property_company, "field 'mPropertyCompany'", PushHouseInputView.class);
    target.mAllHouse = Utils.findRequiredViewAsType(source, R.id.all_house, "field 'mAllHouse'", PushHouseInputView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", PushHouseInputView.class);
    target.mDecoration = Utils.findRequiredViewAsType(source, R.id.decoration, "field 'mDecoration'", PushHouseInputView.class);
    target.mProperty = Utils.findRequiredViewAsType(source, R.id.property, "field 'mProperty'", PushHouseInputView.class);
    // The four time fields share selectTime; each listener passes the tapped view, so selectTime
    // receives, for example, mTimeStart when time_start is tapped and can tell the fields apart.
    view = Utils.findRequiredView(source, R.id.time_open, "field 'mTimeOpen' and method 'selectTime'");
    target.mTimeOpen = Utils.castView(view, R.id.time_open, "field 'mTimeOpen'", PushHouseInputView.class);
    timeOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam checks that the tapped view is a PushHouseInputView and otherwise throws with
        // the method name and parameter position in its message; since v is the view the listener
        // was set on, the cast matches the field type.
        target.selectTime((PushHouseInputView) Utils.castParam(v, "doClick", 0, "selectTime", 0, PushHouseInputView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.time_give, "field 'mTimeGive' and method 'selectTime'");
    target.mTimeGive = Utils.castView(view, R.id.time_give, "field 'mTimeGive'", PushHouseInputView.class);
    timeGiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime((PushHouseInputView) Utils.castParam(v, "doClick", 0, "selectTime", 0, PushHouseInputView.class));
      }
    });
    target.mPhoneSell = Utils.findRequiredViewAsType(source, R.id.phone_sell, "field 'mPhoneSell'", PushHouseInputView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", PushHouseInputView.class);
    target.mPriceMain = Utils.findRequiredViewAsType(source, R.id.price_main, "field 'mPriceMain'", PushHouseInputView.class);
    target.mPositionCar = Utils.findRequiredViewAsType(source, R.id.position_car, "field 'mPositionCar'", PushHouseInputView.class);
    view = Utils.findRequiredView(source, R.id.time_start, "field 'mTimeStart' and method 'selectTime'");
    target.mTimeStart = Utils.castView(view, R.id.time_start, "field 'mTimeStart'", PushHouseInputView.class);
    timeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime((PushHouseInputView) Utils.castParam(v, "doClick", 0, "selectTime", 0, PushHouseInputView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.time_end, "field 'mTimeEnd' and method 'selectTime'");
    target.mTimeEnd = Utils.castView(view, R.id.time_end, "field 'mTimeEnd'", PushHouseInputView.class);
    timeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime((PushHouseInputView) Utils.castParam(v, "doClick", 0, "selectTime", 0, PushHouseInputView.class));
      }
    });
    target.mAreaBuild = Utils.findRequiredViewAsType(source, R.id.area_build, "field 'mAreaBuild'", PushHouseInputView.class);
    target.mAreaAll = Utils.findRequiredViewAsType(source, R.id.area_all, "field 'mAreaAll'", PushHouseInputView.class);
    view = Utils.findRequiredView(source, R.id.commission, "field 'mCommission' and method 'editCommission'");
    target.mCommission = Utils.castView(view, R.id.commission, "field 'mCommission'", PushHouseInputView.class);
    commissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editCommission();
      }
    });
    target.mFlag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'mFlag'", PushHouseInputView.class);
    view = Utils.findRequiredView(source, R.id.status, "field 'mStatus' and method 'selectHouseStatus'");
    target.mStatus = Utils.castView(view, R.id.status, "field 'mStatus'", PushHouseInputView.class);
    statusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectHouseStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "field 'mLocation' and method 'selectLocation'");
    target.mLocation = Utils.castView(view, R.id.location, "field 'mLocation'", PushHouseInputView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectLocation();
      }
    });
    target.mFlagSell = Utils.findRequiredViewAsType(source, R.id.flag_sell, "field 'mFlagSell'", PushHouseInputView.class);
    target.mLyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'mLyt'", LinearLayout.class);
    target.mEdtSellPoint = Utils.findRequiredViewAsType(source, R.id.edt_sell_point, "field 'mEdtSellPoint'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PushHouseActivity target = this.target;
    // Without this check a repeat call would reach txtRightView.setOnClickListener below on a
    // field that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views; they are set again
    // only by a new binding.
    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mToolbar = null;
    target.mImg = null;
    target.mFyt = null;
    target.mName = null;
    target.mDeveloper = null;
    target.mSellAddress = null;
    target.mVolume = null;
    target.mGreen = null;
    target.mPropertyCosts = null;
    target.mPropertyCompany = null;
    target.mAllHouse = null;
    target.mType = null;
    target.mDecoration = null;
    target.mProperty = null;
    target.mTimeOpen = null;
    target.mTimeGive = null;
    target.mPhoneSell = null;
    target.mPrice = null;
    target.mPriceMain = null;
    target.mPositionCar = null;
    target.mTimeStart = null;
    target.mTimeEnd = null;
    target.mAreaBuild = null;
    target.mAreaAll = null;
    target.mCommission = null;
    target.mFlag = null;
    target.mStatus = null;
    target.mLocation = null;
    target.mFlagSell = null;
    target.mLyt = null;
    target.mEdtSellPoint = null;

    // Removing each listener breaks the view-to-activity link held by the anonymous listener,
    // which captured target; the view field is then dropped as well.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    fytView.setOnClickListener(null);
    fytView = null;
    timeOpenView.setOnClickListener(null);
    timeOpenView = null;
    timeGiveView.setOnClickListener(null);
    timeGiveView = null;
    timeStartView.setOnClickListener(null);
    timeStartView = null;
    timeEndView.setOnClickListener(null);
    timeEndView = null;
    commissionView.setOnClickListener(null);
    commissionView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
