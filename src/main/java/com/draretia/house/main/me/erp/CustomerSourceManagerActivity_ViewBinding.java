/*
 * Fills CustomerSourceManagerActivity's title, add-button and list fields from the window's views,
 * and sends clicks on the add button to addCustomer. The add view is kept privately so unbind can
 * detach its listener after nulling the fields. A second unbind throws.
 */
package com.draretia.house.main.me.erp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CustomerSourceManagerActivity_ViewBinding implements Unbinder {
    private CustomerSourceManagerActivity target;

    private View addView;

    @UiThread
    public CustomerSourceManagerActivity_ViewBinding(CustomerSourceManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerSourceManagerActivity_ViewBinding(CustomerSourceManagerActivity target, View source) {
        this.target = target;

        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        View view;
        // A single lookup fills the mTxtAdd field and carries the addCustomer click.
        view = Utils.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'addCustomer'");
        target.mTxtAdd = Utils.castView(view, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
        addView = view;
        // Debounced, so a rapid double tap does not start AddCustomerActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addCustomer();
            }
        });
        target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerSourceManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtAdd = null;
        target.mRcv = null;

        // Removing the listener drops its hold on the activity, which it kept through target.
        addView.setOnClickListener(null);
        addView = null;
    }
}
