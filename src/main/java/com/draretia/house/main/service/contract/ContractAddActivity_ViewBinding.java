/*
 * Binds ContractAddActivity's toolbar views and both recycler views from a root view, routes
 * clicks on the right toolbar text to uploadContract, and nulls everything on unbind. It
 * implements Unbinder directly, so there is no superclass binding to chain. Each instance can be
 * unbound once; a second call throws IllegalStateException.
 */
package com.draretia.house.main.service.contract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ContractAddActivity_ViewBinding implements Unbinder {
    private ContractAddActivity target;

    private View uploadClickView;

    @UiThread
    public ContractAddActivity_ViewBinding(ContractAddActivity target) {
        // The decor view serves as the root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractAddActivity_ViewBinding(final ContractAddActivity target, View source) {
        this.target = target;

        View view;
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        // One lookup serves both the field and the click handler, so txt_right must exist and must
        // be a TextView.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'uploadContract'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        uploadClickView = view;
        // Rapid taps are collapsed into one uploadContract call, so a double tap on the save text
        // starts one upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadContract();
            }
        });
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        // mRcvEd gets the saved-images grid and mRcvAdd the added-images grid. Both are required,
        // so the layout must contain rcv_ed and rcv_add.
        target.mRcvEd = Utils.findRequiredViewAsType(source, R.id.rcv_ed, "field 'mRcvEd'", RecyclerView.class);
        target.mRcvAdd = Utils.findRequiredViewAsType(source, R.id.rcv_add, "field 'mRcvAdd'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target and then clearing the field makes any later unbind fail fast.
        ContractAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtClose = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtRight = null;
        target.mLytBar = null;
        target.mRcvEd = null;
        target.mRcvAdd = null;

        // Removing the listener releases the view's reference back to the activity.
        uploadClickView.setOnClickListener(null);
        uploadClickView = null;

    }
}
