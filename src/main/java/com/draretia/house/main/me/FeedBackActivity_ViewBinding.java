/*
 * Wires the feedback screen's views into a FeedBackActivity and routes taps on the commit view to
 * its commit method. The constructor looks up five required views by ID and keeps the commit view
 * so unbind can detach its listener. Unbind then clears every bound field and throws if called a
 * second time.
 */
package com.draretia.house.main.me;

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

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Held only so unbind can remove the click listener set on it.
     */
    private View commitView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mEdtTip = Utils.findRequiredViewAsType(source, R.id.edt_tip, "field 'mEdtTip'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler, so the description names both
        // for the error raised when the ID is missing.
        view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'commit'");
        target.mTxtCommit = Utils.castView(view, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
        commitView = view;
        // The debouncing listener drops taps that arrive too soon after an accepted one, so a
        // quick burst of clicks does not send several commits.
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
        FeedBackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mEdtTip = null;
        target.mTxtCommit = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
