/*
 * Wires BindBankCardActivity's annotated fields to their views and its commit method to the commit
 * button, in the ButterKnife binding pattern. The constructor looks each view up under a source
 * view, failing if one is missing or of the wrong type, and keeps the commit view so its listener
 * can be removed later. unbind may run only once: it clears the target's view fields and the click
 * listener so the activity no longer holds the views.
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
 * Binds BindBankCardActivity's views and routes clicks on the commit button to commit().
 */
public class BindBankCardActivity_ViewBinding implements Unbinder {
    private BindBankCardActivity target;

    private View commitView;

    @UiThread
    public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
        // With only the activity given, the window's decor view is the search root, so this must
        // run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
        target.mEdtCard = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'mEdtCard'", EditText.class);
        target.mEdtBank = Utils.findRequiredViewAsType(source, R.id.edt_bank, "field 'mEdtBank'", EditText.class);
        View view;
        // The commit view is looked up once and serves both for the field and for the click
        // listener.
        view = Utils.findRequiredView(source, R.id.txt_commit, "field 'mTxtCommit' and method 'commit'");
        target.mTxtCommit = Utils.castView(view, R.id.txt_commit, "field 'mTxtCommit'", TextView.class);
        commitView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // two bind requests.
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
        BindBankCardActivity target = this.target;
        // A second unbind call throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mEdtName = null;
        target.mEdtCard = null;
        target.mEdtBank = null;
        target.mTxtCommit = null;

        // The listener is removed as well, since it holds a reference to the activity.
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
