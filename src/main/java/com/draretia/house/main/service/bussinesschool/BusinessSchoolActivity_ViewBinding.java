package com.draretia.house.main.service.bussinesschool;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity_ViewBinding;

/**
 * Binding for BusinessSchoolActivity that adds its three title-bar views on top of the views bound
 * by BaseListActivity_ViewBinding. unbind clears these fields and then delegates to the base
 * unbind.
 */
public class BusinessSchoolActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private BusinessSchoolActivity target;

  @UiThread
  public BusinessSchoolActivity_ViewBinding(BusinessSchoolActivity target) {
    // The activity's decor view is used as the root, so views are searched for in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSchoolActivity_ViewBinding(BusinessSchoolActivity target, View source) {
    // The base fields are bound first, and this class's lookups follow.
    super(target, source);

    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before super.unbind, so a repeated call throws here, before the base binding is
    // touched.
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgRight = null;

    // The base unbind runs last, after this class's fields are nulled.
    super.unbind();
  }
}
