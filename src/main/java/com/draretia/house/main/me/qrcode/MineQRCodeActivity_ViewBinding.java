/*
 * Binds MineQRCodeActivity's six view fields to views found by id and clears them again. The
 * constructor looks up every view and unbind nulls every field, so each instance is meant to be
 * built once and unbound once, in that order.
 */
package com.draretia.house.main.me.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MineQRCodeActivity_ViewBinding implements Unbinder {
    private MineQRCodeActivity target;

    @UiThread
    public MineQRCodeActivity_ViewBinding(MineQRCodeActivity target) {
        // Without an explicit root, lookups start from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineQRCodeActivity_ViewBinding(MineQRCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // message names the field.
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineQRCodeActivity target = this.target;
        // A second unbind fails here because the first unbind cleared the target reference.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        // Dropping these references lets the views be released together with the activity.
        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtRight = null;
        target.mTab = null;
        target.mVp = null;
    }
}
