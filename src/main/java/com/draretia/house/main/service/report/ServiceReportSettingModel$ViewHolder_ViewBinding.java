/*
 * Connects a ServiceReportSettingModel.ViewHolder to its item view for ButterKnife. The
 * constructor looks up ten TextViews by id in the given view and stores them in the holder's
 * fields, and unbind later nulls those same fields. The binding keeps the holder in target between
 * the two calls. unbind can run only once, because it clears target before it releases the views.
 */
package com.draretia.house.main.service.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ServiceReportSettingModel$ViewHolder_ViewBinding implements Unbinder {
  private ServiceReportSettingModel.ViewHolder target;

  @UiThread
  public ServiceReportSettingModel$ViewHolder_ViewBinding(ServiceReportSettingModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view under it is not a
    // TextView, so the layout must contain all ten ids. The quoted field name only feeds that
    // error message.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
    target.mTxtFlag = Utils.findRequiredViewAsType(source, R.id.txt_flag, "field 'mTxtFlag'", TextView.class);
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
    target.mTxtHouse = Utils.findRequiredViewAsType(source, R.id.txt_house, "field 'mTxtHouse'", TextView.class);
    target.mTxtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtStep = Utils.findRequiredViewAsType(source, R.id.txt_step, "field 'mTxtStep'", TextView.class);
    target.mTxtChange = Utils.findRequiredViewAsType(source, R.id.txt_change, "field 'mTxtChange'", TextView.class);
    target.mTxtFollow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'mTxtFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceReportSettingModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second call fails at the check above instead of
    // running again.
    this.target = null;

    target.mTxtName = null;
    target.mTxtTel = null;
    target.mTxtFlag = null;
    target.mTxtType = null;
    target.mTxtHouse = null;
    target.mTxtLevel = null;
    target.mTxtDate = null;
    target.mTxtStep = null;
    target.mTxtChange = null;
    target.mTxtFollow = null;
  }
}
