/*
 * Binds the header view holder to its layout. The constructor finds six child views by id and
 * stores them in the holder's fields, and unbind sets those fields back to null so the views can
 * be released.
 */
package com.draretia.house.main.house.agent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AgentHomeHeadModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is non-null from construction until the first unbind.
   */
  private AgentHomeHeadModel.ViewHolder target;

  @UiThread
  public AgentHomeHeadModel$ViewHolder_ViewBinding(AgentHomeHeadModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", CircleImageView.class);
    target.mTxtNameIdentify = Utils.findRequiredViewAsType(source, R.id.txt_name_identify, "field 'mTxtNameIdentify'", TextView.class);
    target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
    target.mTxtCompany = Utils.findRequiredViewAsType(source, R.id.txt_company, "field 'mTxtCompany'", TextView.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentHomeHeadModel.ViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding cannot be used again even if clearing the fields
    // stopped partway.
    this.target = null;

    target.mImgIcon = null;
    target.mTxtNameIdentify = null;
    target.mTxtFlag = null;
    target.mTxtDesc = null;
    target.mTxtCompany = null;
    target.mTxtTip = null;
  }
}
