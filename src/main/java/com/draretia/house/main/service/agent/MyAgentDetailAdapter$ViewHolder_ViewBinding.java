/*
 * Binds the two text views of an agent-detail row holder from its item view, and clears them again
 * as the Unbinder for that holder. The constructor throws if either id is missing or is not a
 * TextView.
 */
package com.draretia.house.main.service.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MyAgentDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyAgentDetailAdapter.ViewHolder target;

  @UiThread
  public MyAgentDetailAdapter$ViewHolder_ViewBinding(MyAgentDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAgentDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtType = null;
    target.mTxtContent = null;
  }
}
