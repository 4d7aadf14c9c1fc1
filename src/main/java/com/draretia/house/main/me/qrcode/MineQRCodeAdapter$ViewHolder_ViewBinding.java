/*
 * Binds a MineQRCodeAdapter.ViewHolder's image, caption and container fields to views inside the
 * row passed as source, and clears them again on unbind.
 */
package com.draretia.house.main.me.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MineQRCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MineQRCodeAdapter.ViewHolder target;

    @UiThread
    public MineQRCodeAdapter$ViewHolder_ViewBinding(MineQRCodeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups start from the row view, not from a window, so these ids must exist in the row
        // layout. A missing or mistyped view throws an error that names the field.
        target.mImgSimple = Utils.findRequiredViewAsType(source, R.id.img_simple, "field 'mImgSimple'", ImageView.class);
        target.mTxtSimple = Utils.findRequiredViewAsType(source, R.id.txt_simple, "field 'mTxtSimple'", TextView.class);
        target.mLytSample = Utils.findRequiredViewAsType(source, R.id.lyt_sample, "field 'mLytSample'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineQRCodeAdapter.ViewHolder target = this.target;
        // Rejects a repeated unbind. The target is cleared before the fields, so a second call
        // never reaches them.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mImgSimple = null;
        target.mTxtSimple = null;
        target.mLytSample = null;
    }
}
