/*
 * Binds ContractActivity's toolbar views and recycler view from a root view, wires the right
 * toolbar text to uploadContract, and clears everything on unbind. The superclass binding is
 * chained both ways: the constructor calls super before assigning fields, and unbind calls super
 * last. Each binding instance can be unbound once only.
 */
package com.draretia.house.main.service.contract;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity_ViewBinding;

public class ContractActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private ContractActivity target;

    private View uploadClickView;

    @UiThread
    public ContractActivity_ViewBinding(ContractActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractActivity_ViewBinding(final ContractActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another view type, so the
        // layout must contain every one of these ids with matching types.
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'uploadContract'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        // Kept so that unbind can remove the click listener afterwards.
        uploadClickView = view;
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // opens the upload screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadContract();
            }
        });
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContractActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtClose = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtRight = null;
        target.mLytBar = null;
        target.mRcv = null;

        // Removing the listener drops the anonymous class's reference from the view back to the
        // activity.
        uploadClickView.setOnClickListener(null);
        uploadClickView = null;

        super.unbind();
    }
}
