/*
 * Binds the name, area and level labels and the clickable row layout of a MyAgentAdapter row, and
 * clears them on unbind.
 */
package com.draretia.house.main.service.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MyAgentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAgentAdapter.ViewHolder target;

  @UiThread
  public MyAgentAdapter$ViewHolder_ViewBinding(MyAgentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under the row view or the view is not of the
    // requested type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'mArea'", TextView.class);
    target.mLevel = Utils.findRequiredViewAsType(source, R.id.level, "field 'mLevel'", TextView.class);
    target.mLyt = Utils.findRequiredViewAsType(source, R.id.lyt, "field 'mLyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw instead of silently doing nothing.
    this.target = null;

    target.mName = null;
    target.mArea = null;
    target.mLevel = null;
    target.mLyt = null;
  }
}
