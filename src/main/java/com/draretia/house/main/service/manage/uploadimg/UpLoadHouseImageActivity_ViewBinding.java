/*
 * Butter Knife binding for the upload activity. It looks up the title, save text and list views
 * inside the source view, stores them in the activity's fields and routes save clicks to commit.
 * Each lookup throws when a required id is missing, naming the field in the message, and unbind
 * reverses all of this once.
 */
package com.draretia.house.main.service.manage.uploadimg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class UpLoadHouseImageActivity_ViewBinding implements Unbinder {
  private UpLoadHouseImageActivity target;

  private View viewTxtRight;

  @UiThread
  public UpLoadHouseImageActivity_ViewBinding(UpLoadHouseImageActivity target) {
    // Without an explicit source, views are found under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadHouseImageActivity_ViewBinding(final UpLoadHouseImageActivity target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'commit'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    viewTxtRight = view;
    // The debouncing listener drops a click that follows another before clicking is re-enabled on
    // the main thread, so a rapid double tap calls commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadHouseImageActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mRcv = null;

    // Removing the listener drops the listener's reference to target.
    viewTxtRight.setOnClickListener(null);
    viewTxtRight = null;
  }
}
