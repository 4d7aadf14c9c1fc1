/*
 * Binds an agent home item's holder to its layout. The constructor finds five child views by id
 * and stores them, and unbind sets them back to null; a second unbind throws.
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

public class AgentHomeItemModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private AgentHomeItemModel.ViewHolder target;

  @UiThread
  public AgentHomeItemModel$ViewHolder_ViewBinding(AgentHomeItemModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an ImageView, with the quoted field name in
    // the message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // Found as a plain View with no type check, matching the holder field's View type.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'mTxtLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentHomeItemModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the IllegalStateException above.
    this.target = null;

    target.mImg = null;
    target.mContainer = null;
    target.mTxtName = null;
    target.mTxtPrice = null;
    target.mTxtLocation = null;
  }
}
