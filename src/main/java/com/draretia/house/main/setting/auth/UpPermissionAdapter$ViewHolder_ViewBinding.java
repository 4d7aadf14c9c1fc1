/*
 * Fills the view fields of an UpPermissionAdapter row holder by looking up each id under the given
 * item view as a TextView, and sets them back to null in unbind. Only the two-argument constructor
 * exists, so the caller must pass the row's own view as source. unbind clears its target first, so
 * a second call throws.
 */
package com.draretia.house.main.setting.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class UpPermissionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UpPermissionAdapter.ViewHolder target;

    @UiThread
    public UpPermissionAdapter$ViewHolder_ViewBinding(UpPermissionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
        target.mTxtLevelDetail = Utils.findRequiredViewAsType(source, R.id.txt_level_detail, "field 'mTxtLevelDetail'", TextView.class);
        target.mTxtPricePrice = Utils.findRequiredViewAsType(source, R.id.txt_price_price, "field 'mTxtPricePrice'", TextView.class);
        target.mTxtMargin = Utils.findRequiredViewAsType(source, R.id.txt_margin, "field 'mTxtMargin'", TextView.class);
        target.mTxtService = Utils.findRequiredViewAsType(source, R.id.txt_service, "field 'mTxtService'", TextView.class);
        target.mTxtLevelUp = Utils.findRequiredViewAsType(source, R.id.txt_level_up, "field 'mTxtLevelUp'", TextView.class);
        // img_extend is looked up as a TextView because the holder field is declared as one; the
        // view under that id must be a TextView or a subclass, or this lookup throws.
        target.mImgExtend = Utils.findRequiredViewAsType(source, R.id.img_extend, "field 'mImgExtend'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpPermissionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtLevel = null;
        target.mTxtLevelDetail = null;
        target.mTxtPricePrice = null;
        target.mTxtMargin = null;
        target.mTxtService = null;
        target.mTxtLevelUp = null;
        target.mImgExtend = null;
    }
}
