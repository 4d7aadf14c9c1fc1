/*
 * Links the fragment's list and add button to their views when the layout is bound, and clears
 * them again on unbind; a debounced tap on the add button calls addFollowRecord.
 */
package com.draretia.house.main.me.erp.follow;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListFragment_ViewBinding;

public class FollowRecordFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private FollowRecordFragment target;

  private View addView;

  @UiThread
  public FollowRecordFragment_ViewBinding(final FollowRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'addFollowRecord'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", FloatingActionButton.class);
    // The button view is kept so that unbind can remove its click listener.
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFollowRecord();
      }
    });
  }

  @Override
  public void unbind() {
    FollowRecordFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mAdd = null;

    addView.setOnClickListener(null);
    addView = null;

    // The base binding clears its own fields only after this class has cleared its fields.
    super.unbind();
  }
}
