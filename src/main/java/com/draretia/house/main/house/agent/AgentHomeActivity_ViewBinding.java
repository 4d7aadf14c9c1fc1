/*
 * Binds AgentHomeActivity's six view fields by id. The one-argument constructor searches the
 * window's decor view; the two-argument one searches any root it is given. Every lookup is
 * required, so a missing id or wrong view type fails at construction. unbind clears all six fields
 * and may be called only once.
 */
package com.draretia.house.main.house.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.DrawableLeftCenterTextView;

public class AgentHomeActivity_ViewBinding implements Unbinder {
  private AgentHomeActivity target;

  @UiThread
  public AgentHomeActivity_ViewBinding(AgentHomeActivity target) {
    // Searching the decor view means the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentHomeActivity_ViewBinding(AgentHomeActivity target, View source) {
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtChat = Utils.findRequiredViewAsType(source, R.id.txt_chat, "field 'mTxtChat'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    // txt_contact is cast to DrawableLeftCenterTextView, so the layout must use that class there
    // or construction fails.
    target.mTxtContact = Utils.findRequiredViewAsType(source, R.id.txt_contact, "field 'mTxtContact'", DrawableLeftCenterTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentHomeActivity target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mTxtChat = null;
    target.mImgRight = null;
    target.mRcv = null;
    target.mTxtContact = null;
  }
}
