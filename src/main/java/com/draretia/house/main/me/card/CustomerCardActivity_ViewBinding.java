/*
 * Binds CustomerCardActivity's ten view fields to views found by id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root, so
 * it must run after the content view is set. Each lookup throws, naming the field, if the id is
 * missing or the view has the wrong type.
 */
package com.draretia.house.main.me.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CustomerCardActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private CustomerCardActivity target;

  @UiThread
  public CustomerCardActivity_ViewBinding(CustomerCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerCardActivity_ViewBinding(CustomerCardActivity target, View source) {
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'mImgQrCode'", ImageView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mTxtCompany'", TextView.class);
    target.mTxtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
    target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
    target.mCytPositive = Utils.findRequiredViewAsType(source, R.id.cyt_positive, "field 'mCytPositive'", ConstraintLayout.class);
    target.mFytBack = Utils.findRequiredViewAsType(source, R.id.fyt_back, "field 'mFytBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerCardActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its view references.
    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgQrCode = null;
    target.mImgRight = null;
    target.mTxtName = null;
    target.mTxtCompany = null;
    target.mTxtLevel = null;
    target.mTxtTel = null;
    target.mCytPositive = null;
    target.mFytBack = null;
  }
}
