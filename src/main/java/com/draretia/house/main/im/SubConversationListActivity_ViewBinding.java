/*
 * Makes the back image of the sub-conversation list screen call the activity's finish() through a
 * debouncing click listener. No view is stored in a target field; only the clicked view is kept
 * here so unbind can remove the listener. unbind throws on a second call.
 */
package com.draretia.house.main.im;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class SubConversationListActivity_ViewBinding implements Unbinder {
  private SubConversationListActivity target;

  private View viewImgLeft;

  @UiThread
  public SubConversationListActivity_ViewBinding(SubConversationListActivity target) {
    // The binding uses the activity's whole decor view as its lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubConversationListActivity_ViewBinding(final SubConversationListActivity target,
      View source) {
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

    // The listener is cleared before the view reference is dropped, so the view stops holding the
    // finished activity.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
