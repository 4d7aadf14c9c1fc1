/*
 * Binds MineQRCodeFragment's RecyclerView field to the rcv view under the given root and clears it
 * on unbind.
 */
package com.draretia.house.main.me.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MineQRCodeFragment_ViewBinding implements Unbinder {
    private MineQRCodeFragment target;

    @UiThread
    public MineQRCodeFragment_ViewBinding(MineQRCodeFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rcv view of type RecyclerView.
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineQRCodeFragment target = this.target;
        // A second unbind throws because the first one cleared the target.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mRcv = null;
    }
}
