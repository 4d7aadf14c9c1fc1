/*
 * Fills each view field of UpPermissionActivity by looking up its id under a source view as the
 * field's declared type, and sets the same fields back to null in unbind. The one-argument
 * constructor uses the activity window's decor view as that source, so the activity's layout must
 * already be in place when it runs. Binding and unbinding pair up once per instance.
 */
package com.draretia.house.main.setting.auth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class UpPermissionActivity_ViewBinding implements Unbinder {
    private UpPermissionActivity target;

    @UiThread
    public UpPermissionActivity_ViewBinding(UpPermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpPermissionActivity_ViewBinding(UpPermissionActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing under source or
        // the view found has another type, so a layout that drops one of these ids fails here.
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        target.mImgBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mImgBanner'", ImageView.class);
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpPermissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes a second call to unbind reach the
        // exception above instead of nulling fields again.
        this.target = null;

        target.mImgLeft = null;
        target.mTxtClose = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtRight = null;
        target.mLytBar = null;
        target.mImgBanner = null;
        target.mRcv = null;
    }
}
