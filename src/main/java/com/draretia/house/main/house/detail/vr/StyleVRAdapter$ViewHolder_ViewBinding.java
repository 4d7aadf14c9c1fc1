/*
 * Wires the three text views of a style VR list row into the holder's fields, and clears them
 * again on unbind. The constructor must run before the holder's fields are read, and unbind may
 * run only once.
 */
package com.draretia.house.main.house.detail.vr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class StyleVRAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StyleVRAdapter.ViewHolder target;

  @UiThread
  public StyleVRAdapter$ViewHolder_ViewBinding(StyleVRAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtFind = Utils.findRequiredViewAsType(source, R.id.txt_find, "field 'mTxtFind'", TextView.class);
    target.mTxtCollection = Utils.findRequiredViewAsType(source, R.id.txt_collection, "field 'mTxtCollection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleVRAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtFind = null;
    target.mTxtCollection = null;
  }
}
