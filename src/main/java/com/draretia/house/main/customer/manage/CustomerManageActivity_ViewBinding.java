/*
 * Fills the five view fields of CustomerManageActivity from a root view and clears them on unbind.
 * The one-argument constructor uses the window's decor view as root, so the ids are found only
 * once the content view has been set; the two-argument form takes any root that contains them.
 */
package com.draretia.house.main.customer.manage;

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

public class CustomerManageActivity_ViewBinding implements Unbinder {
    private CustomerManageActivity target;

    @UiThread
    public CustomerManageActivity_ViewBinding(CustomerManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerManageActivity_ViewBinding(CustomerManageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerManageActivity target = this.target;
        // Calling unbind twice throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mImgRight = null;
        target.mTxtTitle = null;
        target.mTab = null;
        target.mViewPager = null;
    }
}
