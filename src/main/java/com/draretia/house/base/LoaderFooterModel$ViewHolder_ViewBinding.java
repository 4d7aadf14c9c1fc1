/*
 * Fills the progress bar and tip text of a LoaderFooterModel holder from the progress and txt ids,
 * and nulls both on unbind. Both lookups throw if the view is missing or of another type.
 */
package com.draretia.house.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class LoaderFooterModel$ViewHolder_ViewBinding implements Unbinder {
  private LoaderFooterModel.ViewHolder target;

  @UiThread
  public LoaderFooterModel$ViewHolder_ViewBinding(LoaderFooterModel.ViewHolder target,
      View source) {
    this.target = target;

    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxtTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoaderFooterModel.ViewHolder target = this.target;
    // The first unbind clears target, so any later call throws rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgress = null;
    target.mTxtTip = null;
  }
}
