/*
 * Binds the QR code screen's eight views to the activity's fields and wires the back image to
 * finish(). The image is found once and then cast to ImageView, so the same lookup serves both the
 * field and the click handler. The other seven views are found and type-checked in one call each,
 * and any missing or mistyped view fails when binding. unbind nulls every field, detaches the
 * click listener and throws if it is called a second time.
 */
package com.draretia.house.main.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MineQRCodeActivity_ViewBinding implements Unbinder {
  private MineQRCodeActivity target;

  private View viewImgLeft;

  @UiThread
  public MineQRCodeActivity_ViewBinding(MineQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineQRCodeActivity_ViewBinding(final MineQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a failed lookup reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'finish'");
    target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    // The view is kept here separately from target.mImgLeft, because unbind nulls that field
    // before it needs the view to remove the listener.
    viewImgLeft = view;
    // The debouncing listener ignores taps that arrive right after an earlier handled tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", RelativeLayout.class);
    target.mImgSimple = Utils.findRequiredViewAsType(source, R.id.img_simple, "field 'mImgSimple'", ImageView.class);
    target.mTxtSimple = Utils.findRequiredViewAsType(source, R.id.txt_simple, "field 'mTxtSimple'", TextView.class);
    target.mLytSample = Utils.findRequiredViewAsType(source, R.id.lyt_sample, "field 'mLytSample'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable while this.target is nulled to mark the binding as
    // cleared.
    MineQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mImgSimple = null;
    target.mTxtSimple = null;
    target.mLytSample = null;

    // Detaching the listener last drops its captured reference to the activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
