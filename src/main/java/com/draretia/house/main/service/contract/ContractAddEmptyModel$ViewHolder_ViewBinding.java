/*
 * Fills the four views of ContractAddEmptyModel's holder from a tile's root view and clears them
 * on unbind. The model's bind touches all four views, so the tile layout must contain img_bg,
 * img_delete, img_icon and txt_tip. A missing or mistyped id makes this constructor throw.
 */
package com.draretia.house.main.service.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ContractAddEmptyModel$ViewHolder_ViewBinding implements Unbinder {
    private ContractAddEmptyModel.ViewHolder target;

    @UiThread
    public ContractAddEmptyModel$ViewHolder_ViewBinding(ContractAddEmptyModel.ViewHolder target, View source) {
        this.target = target;

        // The field mImgContent is bound to the view with id img_bg.
        target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'mImgContent'", ImageView.class);
        target.mImgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTxtTIp = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTIp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractAddEmptyModel.ViewHolder target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgContent = null;
        target.mImgDelete = null;
        target.mImgIcon = null;
        target.mTxtTIp = null;

    }
}
