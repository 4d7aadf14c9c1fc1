/*
 * Binds every view of the report activity by ID and wires click handlers. The search button calls
 * searchItem, the keyword field calls setFocus, and each of the six status tabs calls changeState
 * with the tapped view. Every handler uses Butter Knife's debouncing listener. The clickable views
 * are also kept in fields so that unbind can detach their listeners after clearing the activity's
 * view fields; a second unbind throws.
 */
package com.draretia.house.main.service.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ServiceReportSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ServiceReportSettingActivity target;

  /**
   * This field and those below it hold only the clickable views, so unbind can remove their
   * listeners without looking them up again.
   */
  private View viewTxtRight;

  private View viewTxtWaitDeal;

  private View viewTxtDisable;

  private View viewTxtReport;

  private View viewTxtVisit;

  private View viewTxtBuy;

  private View viewTxtSign;

  private View viewEdtKey;

  @UiThread
  public ServiceReportSettingActivity_ViewBinding(ServiceReportSettingActivity target) {
    // Delegates with the window's decor view as the search root, so every ID is found anywhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceReportSettingActivity_ViewBinding(final ServiceReportSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description when an ID is absent from the layout or
    // has the wrong type. A missing view therefore fails here, at bind time, rather than later as
    // a null field.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    // The view is fetched untyped first so the same reference can be cast into the field and also
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'searchItem'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    viewTxtRight = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap posts only one search
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchItem();
      }
    });
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_wait_deal, "field 'mTxtWaitDeal' and method 'changeState'");
    target.mTxtWaitDeal = Utils.castView(view, R.id.txt_wait_deal, "field 'mTxtWaitDeal'", TextView.class);
    viewTxtWaitDeal = view;
    // The tapped view is passed through because changeState compares it by identity against
    // tabViews to find the page index.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeState(v);
      }
    });
    // Each tab is wired the same way; the order here does not matter, because the mapping to pages
    // comes from tabViews in the activity.
    view = Utils.findRequiredView(source, R.id.txt_disable, "field 'mTxtDisable' and method 'changeState'");
    target.mTxtDisable = Utils.castView(view, R.id.txt_disable, "field 'mTxtDisable'", TextView.class);
    viewTxtDisable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeState(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_report, "field 'mTxtReport' and method 'changeState'");
    target.mTxtReport = Utils.castView(view, R.id.txt_report, "field 'mTxtReport'", TextView.class);
    viewTxtReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeState(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_visit, "field 'mTxtVisit' and method 'changeState'");
    target.mTxtVisit = Utils.castView(view, R.id.txt_visit, "field 'mTxtVisit'", TextView.class);
    viewTxtVisit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeState(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_buy, "field 'mTxtBuy' and method 'changeState'");
    target.mTxtBuy = Utils.castView(view, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
    viewTxtBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeState(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sign, "field 'mTxtSign' and method 'changeState'");
    target.mTxtSign = Utils.castView(view, R.id.txt_sign, "field 'mTxtSign'", TextView.class);
    viewTxtSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeState(v);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // The keyword field is clickable: a tap opens the input dialog through setFocus instead of
    // relying only on direct editing.
    view = Utils.findRequiredView(source, R.id.edt_key, "field 'mEdtKey' and method 'setFocus'");
    target.mEdtKey = Utils.castView(view, R.id.edt_key, "field 'mEdtKey'", EditText.class);
    viewEdtKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setFocus();
      }
    });
    // The count labels are display-only, so they get typed lookups with no listener or kept
    // reference.
    target.mTxtCountWait = Utils.findRequiredViewAsType(source, R.id.txt_count_wait, "field 'mTxtCountWait'", TextView.class);
    target.mTxtCountReport = Utils.findRequiredViewAsType(source, R.id.txt_count_report, "field 'mTxtCountReport'", TextView.class);
    target.mTxtCountVisit = Utils.findRequiredViewAsType(source, R.id.txt_count_visit, "field 'mTxtCountVisit'", TextView.class);
    target.mTxtCountBuy = Utils.findRequiredViewAsType(source, R.id.txt_count_buy, "field 'mTxtCountBuy'", TextView.class);
    target.mTxtCountSing = Utils.findRequiredViewAsType(source, R.id.txt_count_sing, "field 'mTxtCountSing'", TextView.class);
    target.mTxtCountDisable = Utils.findRequiredViewAsType(source, R.id.txt_count_disable, "field 'mTxtCountDisable'", TextView.class);
    // The scroll view has no listener; onPageSelected in the activity scrolls it.
    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceReportSettingActivity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so a reentrant or repeated call hits the guard.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.mImgLeft = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mTxtWaitDeal = null;
    target.mTxtDisable = null;
    target.mTxtReport = null;
    target.mTxtVisit = null;
    target.mTxtBuy = null;
    target.mTxtSign = null;
    target.mVp = null;
    target.mEdtKey = null;
    target.mTxtCountWait = null;
    target.mTxtCountReport = null;
    target.mTxtCountVisit = null;
    target.mTxtCountBuy = null;
    target.mTxtCountSing = null;
    target.mTxtCountDisable = null;
    target.mHorizontalScrollView = null;

    // Removing each listener releases the anonymous listener, and through it the activity, from
    // the views before the kept references are cleared.
    viewTxtRight.setOnClickListener(null);
    viewTxtRight = null;
    viewTxtWaitDeal.setOnClickListener(null);
    viewTxtWaitDeal = null;
    viewTxtDisable.setOnClickListener(null);
    viewTxtDisable = null;
    viewTxtReport.setOnClickListener(null);
    viewTxtReport = null;
    viewTxtVisit.setOnClickListener(null);
    viewTxtVisit = null;
    viewTxtBuy.setOnClickListener(null);
    viewTxtBuy = null;
    viewTxtSign.setOnClickListener(null);
    viewTxtSign = null;
    viewEdtKey.setOnClickListener(null);
    viewEdtKey = null;
  }
}
