/*
 * Connects BindWithdrawTypeActivity's back icon, title, name and account fields and its commit
 * button to views found under a source view, and routes clicks on that button to commit. A missing
 * view or one of the wrong type makes the lookup fail at bind time. unbind clears those fields and
 * detaches the button's listener, and throws if the binding was already cleared.
 */
package com.draretia.house.main.me.commission.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

/**
 * Binds BindWithdrawTypeActivity's views and routes clicks on the commit button to commit().
 */
public class BindWithdrawTypeActivity_ViewBinding implements Unbinder {
    private BindWithdrawTypeActivity target;

    private View commitView;

    @UiThread
    public BindWithdrawTypeActivity_ViewBinding(BindWithdrawTypeActivity target) {
        // The decor view is used as the root, which requires the activity's content view to be in
        // place already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindWithdrawTypeActivity_ViewBinding(final BindWithdrawTypeActivity target, View source) {
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mEdtAccount'", EditText.class);
        View view;
        // One lookup feeds both the mTxtCommit field and the click wiring, and the view is kept in
        // commitView for unbind.
        view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'commit'");
        target.mTxtCommit = Utils.castView(view, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
        commitView = view;
        // Rapid repeat taps are filtered out, so a quick double tap gives a single commit call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindWithdrawTypeActivity target = this.target;
        // Nulling target first means any later unbind call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mEdtName = null;
        target.mEdtAccount = null;
        target.mTxtCommit = null;

        // The listener captures the activity, so it is detached before the view reference is
        // dropped.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
