/*
 * Finds the four views of an agent row inside the given source view and stores them in the
 * holder's fields. unbind nulls those fields again. Each lookup is required, so a missing id or a
 * view of the wrong type fails in the constructor, and unbind can succeed only once.
 */
package com.draretia.house.main.house.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class AgentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgentAdapter.ViewHolder target;

  @UiThread
  public AgentAdapter$ViewHolder_ViewBinding(AgentAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field description string is what appears in the error when the view is missing or
    // mistyped.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTxtName = null;
    target.mTxtFlag = null;
    target.mTxtDesc = null;
  }
}
