/*
 * Butter Knife binding for CustomerManagerDetailActivity. The constructor looks up each of the
 * activity's view fields by resource id inside a source view. It also attaches debouncing click
 * listeners to three of those views, which forward to the activity's report, callFind and appeal
 * methods. unbind reverses all of this by nulling each field and detaching the three listeners,
 * and it may run once per binding instance.
 */
package com.draretia.house.main.customer.manage.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * Implements Unbinder so the owner can release every binding through one unbind call.
 */
public class CustomerManagerDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the binding is already
   * released, which makes a second unbind throw.
   */
  private CustomerManagerDetailActivity target;

  /**
   * The three clickable views are kept in this class, apart from the activity fields, so unbind
   * can still reach them to remove their listeners after it has nulled the activity's fields.
   */
  private View viewTxtReReport;

  private View viewTxtTelFind;

  private View viewImgAppeal;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found. The
   * content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public CustomerManagerDetailActivity_ViewBinding(CustomerManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is missing from source or the view
   * has the wrong type, and the quoted strings only feed that message. Lookups run in order, so a
   * failure leaves earlier fields assigned and later ones null.
   */
  @UiThread
  public CustomerManagerDetailActivity_ViewBinding(final CustomerManagerDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each of the three clickable views: the view is fetched as a plain View, kept for
    // the listener and for unbind, then cast for the typed field.
    View view;
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    // mBgInfo and mBgInfoFind are bound as plain Views, so any widget type with these ids is
    // accepted.
    target.mBgInfo = Utils.findRequiredView(source, R.id.bg_info, "field 'mBgInfo'");
    target.mTxtNameTip = Utils.findRequiredViewAsType(source, R.id.txt_name_tip, "field 'mTxtNameTip'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtTelTip = Utils.findRequiredViewAsType(source, R.id.txt_tel_tip, "field 'mTxtTelTip'", TextView.class);
    target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
    target.mTxtIdentify = Utils.findRequiredViewAsType(source, R.id.txt_identify, "field 'mTxtIdentify'", TextView.class);
    target.mTxtOrderHouse = Utils.findRequiredViewAsType(source, R.id.txt_order_house, "field 'mTxtOrderHouse'", TextView.class);
    // The description names both the field and the report method because this one id serves both,
    // so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.txt_re_report, "field 'mTxtReReport' and method 'report'");
    target.mTxtReReport = Utils.castView(view, R.id.txt_re_report, "field 'mTxtReReport'", TextView.class);
    viewTxtReReport = view;
    // DebouncingOnClickListener ignores further clicks until a message it posts after each handled
    // click has run, so a fast double tap reaches report once. The listener captures target, which
    // is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
    target.mImgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'mImgState'", ImageView.class);
    target.mBgInfoFind = Utils.findRequiredView(source, R.id.bg_info_find, "field 'mBgInfoFind'");
    target.mTxtFindTip = Utils.findRequiredViewAsType(source, R.id.txt_find_tip, "field 'mTxtFindTip'", TextView.class);
    target.mTxtNameFind = Utils.findRequiredViewAsType(source, R.id.txt_name_find, "field 'mTxtNameFind'", TextView.class);
    target.mTxtFindTelTip = Utils.findRequiredViewAsType(source, R.id.txt_find_tel_tip, "field 'mTxtFindTelTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_tel_find, "field 'mTxtTelFind' and method 'callFind'");
    target.mTxtTelFind = Utils.castView(view, R.id.txt_tel_find, "field 'mTxtTelFind'", TextView.class);
    viewTxtTelFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callFind();
      }
    });
    // Four progress steps follow, each bound as an icon, a label, a date text and a progress bar;
    // four tip texts come after the appeal view.
    target.mImgStepOne = Utils.findRequiredViewAsType(source, R.id.img_step_one, "field 'mImgStepOne'", ImageView.class);
    target.mTxtStepOne = Utils.findRequiredViewAsType(source, R.id.txt_step_one, "field 'mTxtStepOne'", TextView.class);
    target.mTxtDateReport = Utils.findRequiredViewAsType(source, R.id.txt_date_report, "field 'mTxtDateReport'", TextView.class);
    target.mPbOne = Utils.findRequiredViewAsType(source, R.id.pb_one, "field 'mPbOne'", ProgressBar.class);
    target.mImgStepTwo = Utils.findRequiredViewAsType(source, R.id.img_step_two, "field 'mImgStepTwo'", ImageView.class);
    target.mTxtStepTwo = Utils.findRequiredViewAsType(source, R.id.txt_step_two, "field 'mTxtStepTwo'", TextView.class);
    target.mTxtDateVisit = Utils.findRequiredViewAsType(source, R.id.txt_date_visit, "field 'mTxtDateVisit'", TextView.class);
    target.mPbTwo = Utils.findRequiredViewAsType(source, R.id.pb_two, "field 'mPbTwo'", ProgressBar.class);
    target.mImgStepThree = Utils.findRequiredViewAsType(source, R.id.img_step_three, "field 'mImgStepThree'", ImageView.class);
    target.mTxtStepThree = Utils.findRequiredViewAsType(source, R.id.txt_step_three, "field 'mTxtStepThree'", TextView.class);
    target.mTxtDateBuy = Utils.findRequiredViewAsType(source, R.id.txt_date_buy, "field 'mTxtDateBuy'", TextView.class);
    target.mPbThree = Utils.findRequiredViewAsType(source, R.id.pb_three, "field 'mPbThree'", ProgressBar.class);
    target.mImgStepFour = Utils.findRequiredViewAsType(source, R.id.img_step_four, "field 'mImgStepFour'", ImageView.class);
    target.mTxtStepFour = Utils.findRequiredViewAsType(source, R.id.txt_step_four, "field 'mTxtStepFour'", TextView.class);
    target.mTxtDateSign = Utils.findRequiredViewAsType(source, R.id.txt_date_sign, "field 'mTxtDateSign'", TextView.class);
    target.mPbFour = Utils.findRequiredViewAsType(source, R.id.pb_four, "field 'mPbFour'", ProgressBar.class);
    // The appeal image is the third clickable view; its taps reach the activity's appeal method
    // through the same debouncing.
    view = Utils.findRequiredView(source, R.id.img_appeal, "field 'mImgAppeal' and method 'appeal'");
    target.mImgAppeal = Utils.castView(view, R.id.img_appeal, "field 'mImgAppeal'", ImageView.class);
    viewImgAppeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.appeal();
      }
    });
    target.mTxtPbTipOne = Utils.findRequiredViewAsType(source, R.id.txt_pb_tip_one, "field 'mTxtPbTipOne'", TextView.class);
    target.mTxtPbTipTwo = Utils.findRequiredViewAsType(source, R.id.txt_pb_tip_two, "field 'mTxtPbTipTwo'", TextView.class);
    target.mTxtPbTipThree = Utils.findRequiredViewAsType(source, R.id.txt_pb_tip_three, "field 'mTxtPbTipThree'", TextView.class);
    target.mTxtPbTipFour = Utils.findRequiredViewAsType(source, R.id.txt_pb_tip_four, "field 'mTxtPbTipFour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first marks the binding as released before
    // any field is cleared.
    CustomerManagerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mBgInfo = null;
    target.mTxtNameTip = null;
    target.mTxtName = null;
    target.mTxtTelTip = null;
    target.mTxtTel = null;
    target.mTxtIdentify = null;
    target.mTxtOrderHouse = null;
    target.mTxtReReport = null;
    target.mImgState = null;
    target.mBgInfoFind = null;
    target.mTxtFindTip = null;
    target.mTxtNameFind = null;
    target.mTxtFindTelTip = null;
    target.mTxtTelFind = null;
    target.mImgStepOne = null;
    target.mTxtStepOne = null;
    target.mTxtDateReport = null;
    target.mPbOne = null;
    target.mImgStepTwo = null;
    target.mTxtStepTwo = null;
    target.mTxtDateVisit = null;
    target.mPbTwo = null;
    target.mImgStepThree = null;
    target.mTxtStepThree = null;
    target.mTxtDateBuy = null;
    target.mPbThree = null;
    target.mImgStepFour = null;
    target.mTxtStepFour = null;
    target.mTxtDateSign = null;
    target.mPbFour = null;
    target.mImgAppeal = null;
    target.mTxtPbTipOne = null;
    target.mTxtPbTipTwo = null;
    target.mTxtPbTipThree = null;
    target.mTxtPbTipFour = null;

    // Removing the listeners drops the references the views hold, through the anonymous listener
    // classes, to the captured activity.
    viewTxtReReport.setOnClickListener(null);
    viewTxtReReport = null;
    viewTxtTelFind.setOnClickListener(null);
    viewTxtTelFind = null;
    viewImgAppeal.setOnClickListener(null);
    viewImgAppeal = null;
  }
}
