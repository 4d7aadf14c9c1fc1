/*
 * Connects AboutUsActivity to its layout. Each field is found by id in the source view, and a
 * click on the phone text is forwarded to call(). unbind nulls the fields and removes that
 * listener. A missing id or wrong view type throws during construction.
 */
package com.draretia.house.main.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * Binds AboutUsActivity's views and routes clicks on the phone text to call().
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
    private AboutUsActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on it.
     */
    private View callView;

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target) {
        // Uses the window's decor view as the root for every lookup, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtVersion = Utils.findRequiredViewAsType(source, R.id.txt_version, "field 'mTxtVersion'", TextView.class);
        View view;
        // One lookup serves both the field and the click, so the same view is cast to mTxtTel and
        // kept as callView.
        view = Utils.findRequiredView(source, R.id.txt_tel, "field 'mTxtTel' and method 'call'");
        target.mTxtTel = Utils.castView(view, R.id.txt_tel, "field 'mTxtTel'", TextView.class);
        callView = view;
        // Butterknife's debouncing listener drops rapid repeat taps, so a quick double tap calls
        // call() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.call();
            }
        });
        target.mTxtInfo = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'mTxtInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutUsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mTxtVersion = null;
        target.mTxtTel = null;
        target.mTxtInfo = null;

        // Removing the listener stops taps after unbind from reaching the activity.
        callView.setOnClickListener(null);
        callView = null;
    }
}
