/*
 * ButterKnife view binding for ManageHouseActivity, layered on the base list binding, which is
 * applied first through super. It finds the title and right-hand text views in the source view and
 * stores them in the activity's fields. It also routes clicks on the right text to showEditorPop
 * through a debouncing listener. unbind undoes all of this, then clears the base bindings; a
 * second call throws IllegalStateException.
 */
package com.draretia.house.main.service.manage;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity_ViewBinding;

public class ManageHouseActivity_ViewBinding extends BaseListActivity_ViewBinding {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private ManageHouseActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View txtRightView;

    @UiThread
    public ManageHouseActivity_ViewBinding(ManageHouseActivity target) {
        // The one-argument form binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManageHouseActivity_ViewBinding(final ManageHouseActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // The description string names both the field and the click method, for the error raised
        // if the view is missing.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'showEditorPop'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        txtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showEditorPop();
            }
        });
    }

    @Override
    public void unbind() {
        ManageHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtRight = null;

        // The listener is removed before the view reference is dropped, so the view no longer
        // calls into the old activity.
        txtRightView.setOnClickListener(null);
        txtRightView = null;

        super.unbind();
    }
}
