/*
 * Hooks the back image of the conversation list screen to the activity's finish(). A debouncing
 * listener is used, so rapid repeated taps do not each trigger a finish. The view is kept in a
 * field so unbind can detach the listener, and unbind may run only once.
 */
package com.draretia.house.main.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ConversationListActivity_ViewBinding implements Unbinder {
  private ConversationListActivity target;

  private View viewImgLeft;

  @UiThread
  public ConversationListActivity_ViewBinding(ConversationListActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationListActivity_ViewBinding(final ConversationListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "method 'finish'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.finish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
