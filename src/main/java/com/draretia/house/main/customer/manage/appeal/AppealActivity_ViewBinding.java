/*
 * Wires AppealActivity's view fields to the views in its layout and routes clicks on the commit
 * view to commit(). The constructor looks each id up under a root view and casts it to the field's
 * type. unbind reverses this by nulling every field and detaching the click listener, and it can
 * succeed only once per binding.
 */
package com.draretia.house.main.customer.manage.appeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class AppealActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and so also serves as the already-unbound flag.
   */
  private AppealActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View commitView;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    // When only the activity is given, lookups start from the window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the message names
    // the field, so a layout mismatch shows up as soon as the screen binds.
    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mTxtInfo'", TextView.class);
    target.mTxtNameTip = Utils.findRequiredViewAsType(source, R.id.txt_name_tip, "field 'mTxtNameTip'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtHouseTip = Utils.findRequiredViewAsType(source, R.id.txt_house_tip, "field 'mTxtHouseTip'", TextView.class);
    target.mTxtHouse = Utils.findRequiredViewAsType(source, R.id.txt_house, "field 'mTxtHouse'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mTxtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'mTxtState'", TextView.class);
    target.mLine4 = Utils.findRequiredView(source, R.id.line4, "field 'mLine4'");
    target.mBg1 = Utils.findRequiredView(source, R.id.bg_1, "field 'mBg1'");
    target.mTxtReport = Utils.findRequiredViewAsType(source, R.id.txt_report, "field 'mTxtReport'", TextView.class);
    target.mTxtWaitDeal = Utils.findRequiredViewAsType(source, R.id.txt_wait_deal, "field 'mTxtWaitDeal'", TextView.class);
    target.mTxtDissable = Utils.findRequiredViewAsType(source, R.id.txt_disable, "field 'mTxtDissable'", TextView.class);
    target.mTxtVisit = Utils.findRequiredViewAsType(source, R.id.txt_visit, "field 'mTxtVisit'", TextView.class);
    target.mTxtSign = Utils.findRequiredViewAsType(source, R.id.txt_sign, "field 'mTxtSign'", TextView.class);
    target.mTxtBuy = Utils.findRequiredViewAsType(source, R.id.txt_buy, "field 'mTxtBuy'", TextView.class);
    // The commit view is looked up once and used both for the field and for the click handler.
    View view = Utils.findRequiredView(source, R.id.commit, "field 'mCommit' and method 'commit'");
    target.mCommit = Utils.castView(view, R.id.commit, "field 'mCommit'", TextView.class);
    commitView = view;
    // The debouncing listener drops a click that arrives too soon after a previous one, so a quick
    // double tap does not call commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealActivity target = this.target;
    // A second unbind fails fast instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mTxtTip = null;
    target.mTxtInfo = null;
    target.mTxtNameTip = null;
    target.mTxtName = null;
    target.mTxtHouseTip = null;
    target.mTxtHouse = null;
    target.mLine2 = null;
    target.mTxtState = null;
    target.mLine4 = null;
    target.mBg1 = null;
    target.mTxtReport = null;
    target.mTxtWaitDeal = null;
    target.mTxtDissable = null;
    target.mTxtVisit = null;
    target.mTxtSign = null;
    target.mTxtBuy = null;
    target.mCommit = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // handler, which captures target.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
