/*
 * Connects CommissionActivity's fields and click handlers to its layout, on top of the bindings
 * done by the base list activity. The constructor first lets the base class bind its own views. It
 * then looks up each required view, assigns it to its field and, for clickable views, attaches a
 * debouncing listener that calls the matching activity method. The clickable views are kept in
 * private fields so that unbind can detach their listeners. unbind clears everything in reverse
 * and then calls the base unbind.
 */
package com.draretia.house.main.me.commission;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity_ViewBinding;

public class CommissionActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private CommissionActivity target;

  /**
   * These four views are held only so their click listeners can be removed in unbind.
   */
  private View txtRightView;

  private View withdrawView;

  private View withdrawTextView;

  private View customerView;

  @UiThread
  public CommissionActivity_ViewBinding(CommissionActivity target) {
    // With no explicit source, views are looked up in the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionActivity_ViewBinding(final CommissionActivity target, View source) {
    // The base binding runs first, so the base class's fields are set before this class binds its
    // own.
    super(target, source);

    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    View view;
    // The view is found once into `view`, cast for the field, and reused to attach the click
    // listener. The description string names both the field and the method, so a failed lookup
    // reports both.
    target.mTxtRight = Utils.castView(view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'goWithdrawRecord'"), R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the current one has been
    // handled and re-enabled, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWithdrawRecord();
      }
    });
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
    target.mTxtMoneyWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_money_withdraw, "field 'mTxtMoneyWithdraw'", TextView.class);
    target.mTxtTipWithdraw = Utils.findRequiredViewAsType(source, R.id.txt_tip_withdraw, "field 'mTxtTipWithdraw'", TextView.class);
    // The withdraw image and the withdraw text below both call goWithDraw, so either one starts a
    // withdrawal.
    target.mImgWithdraw = Utils.castView(view = Utils.findRequiredView(source, R.id.img_withdraw, "field 'mImgWithdraw' and method 'goWithDraw'"), R.id.img_withdraw, "field 'mImgWithdraw'", ImageView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWithDraw();
      }
    });
    target.mTxtWithdraw = Utils.castView(view = Utils.findRequiredView(source, R.id.txt_withdraw, "field 'mTxtWithdraw' and method 'goWithDraw'"), R.id.txt_withdraw, "field 'mTxtWithdraw'", TextView.class);
    withdrawTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWithDraw();
      }
    });
    target.mTxtMoneyDeal = Utils.findRequiredViewAsType(source, R.id.txt_money_deal, "field 'mTxtMoneyDeal'", TextView.class);
    target.mTxtTipDeal = Utils.findRequiredViewAsType(source, R.id.txt_tip_deal, "field 'mTxtTipDeal'", TextView.class);
    target.mTxtMoneyUnDeal = Utils.findRequiredViewAsType(source, R.id.txt_money_un_deal, "field 'mTxtMoneyUnDeal'", TextView.class);
    target.mTxtTipUnDeal = Utils.findRequiredViewAsType(source, R.id.txt_tip_un_deal, "field 'mTxtTipUnDeal'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mTxtCustomer = Utils.castView(view = Utils.findRequiredView(source, R.id.txt_customer, "field 'mTxtCustomer' and method 'callCustomer'"), R.id.txt_customer, "field 'mTxtCustomer'", TextView.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callCustomer();
      }
    });
  }

  @Override
  public void unbind() {
    CommissionActivity target = this.target;
    // Unbinding twice throws, because target is nulled straight after this check.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtClose = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mTxtMoneyWithdraw = null;
    target.mTxtTipWithdraw = null;
    target.mImgWithdraw = null;
    target.mTxtWithdraw = null;
    target.mTxtMoneyDeal = null;
    target.mTxtTipDeal = null;
    target.mTxtMoneyUnDeal = null;
    target.mTxtTipUnDeal = null;
    target.mRcv = null;
    target.mTxtCustomer = null;

    // Listeners are detached so the views no longer hold references to the activity through the
    // anonymous handlers.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    withdrawTextView.setOnClickListener(null);
    withdrawTextView = null;
    customerView.setOnClickListener(null);
    customerView = null;

    // The base unbind runs last and clears the fields bound by the base class.
    super.unbind();
  }
}
