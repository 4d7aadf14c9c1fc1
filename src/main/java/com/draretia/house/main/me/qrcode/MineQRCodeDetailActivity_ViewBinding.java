/*
 * Binds MineQRCodeDetailActivity's views and wires the right title icon to share(). The icon is
 * looked up once and serves as both the mImgRight field and the click source. That click source is
 * kept so unbind can detach its listener.
 */
package com.draretia.house.main.me.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MineQRCodeDetailActivity_ViewBinding implements Unbinder {
    private MineQRCodeDetailActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View shareView;

    @UiThread
    public MineQRCodeDetailActivity_ViewBinding(MineQRCodeDetailActivity target) {
        // Lookups start from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineQRCodeDetailActivity_ViewBinding(final MineQRCodeDetailActivity target, View source) {
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // One lookup serves both the field and the click handler, and the error text names both
        // uses if the view is missing.
        View view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'share'");
        target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
        shareView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap calls share() only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.share();
            }
        });
        target.mImgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'mImgCode'", ImageView.class);
        // Found as a plain View with no type check, so a view of any type under this id is
        // accepted.
        target.mFytAll = Utils.findRequiredView(source, R.id.fyt_all, "field 'mFytAll'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MineQRCodeDetailActivity target = this.target;
        // A second unbind throws here because the first one cleared the target.
        if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
        this.target = null;

        target.mImgLeft = null;
        target.mImg = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mImgCode = null;
        target.mFytAll = null;

        // Removing the listener stops a later tap from calling share() on an unbound activity.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
