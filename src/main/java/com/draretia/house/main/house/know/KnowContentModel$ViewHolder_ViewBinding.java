/*
 * Connects the six views of a content row holder: thumbnail, title, description, source, date and
 * the clickable container. Each is looked up by id from the row view, and all six are cleared on
 * unbind.
 */
package com.draretia.house.main.house.know;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class KnowContentModel$ViewHolder_ViewBinding implements Unbinder {
  private KnowContentModel.ViewHolder target;

  @UiThread
  public KnowContentModel$ViewHolder_ViewBinding(KnowContentModel.ViewHolder target, View source) {
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
    target.mTxtFrom = Utils.findRequiredViewAsType(source, R.id.txt_from, "field 'mTxtFrom'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    // The container is fetched with findRequiredView and kept as a plain View, because only its
    // click listener is used.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowContentModel.ViewHolder target = this.target;
    // The target is nulled right after this check, so unbind works once and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mTxtTitle = null;
    target.mTxtDesc = null;
    target.mTxtFrom = null;
    target.mTxtDate = null;
    target.mContainer = null;
  }
}
