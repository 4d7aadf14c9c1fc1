/*
 * Assigns every view field of a commission card holder by looking up ids in the card's root view,
 * and releases them on unbind. Text and image fields are cast to their declared types, while the
 * divider lines and the container stay plain View. Construction must finish before the model's
 * bind touches any field, and unbind sets each of these fields to null so the holder stops
 * referencing the views.
 */
package com.draretia.house.main.me.commission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.CommissionStepView;

public class CommissionModel$ViewHolder_ViewBinding implements Unbinder {
  private CommissionModel.ViewHolder target;

  @UiThread
  public CommissionModel$ViewHolder_ViewBinding(CommissionModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class makes construction throw
    // rather than leave a null field.
    target.mImgCustomer = Utils.findRequiredViewAsType(source, R.id.img_customer, "field 'mImgCustomer'", ImageView.class);
    target.mTxtCustomer = Utils.findRequiredViewAsType(source, R.id.txt_customer, "field 'mTxtCustomer'", TextView.class);
    target.mImgCommission = Utils.findRequiredViewAsType(source, R.id.img_commission, "field 'mImgCommission'", ImageView.class);
    target.mTxtCommission = Utils.findRequiredViewAsType(source, R.id.txt_commission, "field 'mTxtCommission'", TextView.class);
    // This is a plain lookup with no cast, because the field is typed as View.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mTxtHouseTip = Utils.findRequiredViewAsType(source, R.id.txt_house_tip, "field 'mTxtHouseTip'", TextView.class);
    target.mTxtHouse = Utils.findRequiredViewAsType(source, R.id.txt_house, "field 'mTxtHouse'", TextView.class);
    target.mTxtPriceTip = Utils.findRequiredViewAsType(source, R.id.txt_price_tip, "field 'mTxtPriceTip'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    // mStep is the custom step indicator that the model later fills with step names and the
    // selected index.
    target.mStep = Utils.findRequiredViewAsType(source, R.id.step, "field 'mStep'", CommissionStepView.class);
    // mRcv hosts the nested progress list whose layout manager and adapter the model sets on each
    // bind.
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mLineLeft = Utils.findRequiredView(source, R.id.line_left, "field 'mLineLeft'");
    target.mLineRight = Utils.findRequiredView(source, R.id.line_right, "field 'mLineRight'");
    target.mTxtDateLeft = Utils.findRequiredViewAsType(source, R.id.txt_date_left, "field 'mTxtDateLeft'", TextView.class);
    target.mTxtDateRight = Utils.findRequiredViewAsType(source, R.id.txt_date_right, "field 'mTxtDateRight'", TextView.class);
    // mContainer is both the card's click target and the source of the Context for the nested
    // list's layout manager.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the guard above.
    this.target = null;

    // The holder's click listener field is not a bound view, so it is left untouched here.
    target.mImgCustomer = null;
    target.mTxtCustomer = null;
    target.mImgCommission = null;
    target.mTxtCommission = null;
    target.mLine1 = null;
    target.mTxtHouseTip = null;
    target.mTxtHouse = null;
    target.mTxtPriceTip = null;
    target.mTxtPrice = null;
    target.mLine2 = null;
    target.mStep = null;
    target.mRcv = null;
    target.mLineLeft = null;
    target.mLineRight = null;
    target.mTxtDateLeft = null;
    target.mTxtDateRight = null;
    target.mContainer = null;
  }
}
