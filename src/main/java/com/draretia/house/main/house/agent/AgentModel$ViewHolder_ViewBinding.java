/*
 * Binds the agent row holder to its layout. The constructor finds the title, the load-more text,
 * the RecyclerView and the pull-left layout by id, and unbind sets all four back to null.
 */
package com.draretia.house.main.house.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.view.leftload.PullLeftLoadMoreLayout;

public class AgentModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AgentModel.ViewHolder target;

  @UiThread
  public AgentModel$ViewHolder_ViewBinding(AgentModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mTxtAgent = Utils.findRequiredViewAsType(source, R.id.txt_agent, "field 'mTxtAgent'", TextView.class);
    target.mTxtLoadMore = Utils.findRequiredViewAsType(source, R.id.txt_load_more, "field 'mTxtLoadMore'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mPullLoadLayout = Utils.findRequiredViewAsType(source, R.id.pull_load_layout, "field 'mPullLoadLayout'", PullLeftLoadMoreLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentModel.ViewHolder target = this.target;
    // Fails on a second call, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding cannot be reused.
    this.target = null;

    target.mTxtAgent = null;
    target.mTxtLoadMore = null;
    target.mRcv = null;
    target.mPullLoadLayout = null;
  }
}
