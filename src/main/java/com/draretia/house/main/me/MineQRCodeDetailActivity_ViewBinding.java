/*
 * Binds the QR code detail screen's nine views to the activity's fields and wires two clickable
 * images. The back image calls finish() and the right image calls share(), both through debouncing
 * listeners. Each clickable image is found once, cast to ImageView for its field and kept in its
 * own binding field for later cleanup. The remaining views are found and type-checked directly,
 * and a missing or mistyped view fails at bind time. unbind nulls every target field, removes both
 * listeners and throws if called again.
 */
package com.draretia.house.main.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MineQRCodeDetailActivity_ViewBinding implements Unbinder {
  private MineQRCodeDetailActivity target;

  private View viewImgLeft;

  private View viewImgRight;

  @UiThread
  public MineQRCodeDetailActivity_ViewBinding(MineQRCodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineQRCodeDetailActivity_ViewBinding(final MineQRCodeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'mImgLeft' and method 'finish'");
    target.mImgLeft = Utils.castView(view, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The same local variable is reused for the second clickable view, so the back image is stored
    // in viewImgLeft before this line overwrites it.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'share'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    // viewImgRight keeps the share image so unbind can remove its listener after target.mImgRight
    // has been nulled.
    viewImgRight = view;
    // Debouncing keeps quick double taps from starting two share actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", RelativeLayout.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mFytAll = Utils.findRequiredViewAsType(source, R.id.fyt_all, "field 'mFytAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQRCodeDetailActivity target = this.target;
    // A cleared binding throws here instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mTxtRight = null;
    target.mLytBar = null;
    target.mImg = null;
    target.mImgCode = null;
    target.mTxtContent = null;
    target.mFytAll = null;

    // Both listeners are removed so neither view keeps a reference to the destroyed activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewImgRight.setOnClickListener(null);
    viewImgRight = null;
  }
}
