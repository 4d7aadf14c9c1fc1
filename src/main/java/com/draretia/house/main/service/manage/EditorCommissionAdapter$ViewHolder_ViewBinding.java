/*
 * Fills an EditorCommissionAdapter row holder's text and icon fields from its item view and clears
 * them on unbind. Both views must exist in the row layout; a missing one makes the lookup throw
 * with the quoted field name in the message. A second unbind throws IllegalStateException.
 */
package com.draretia.house.main.service.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class EditorCommissionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EditorCommissionAdapter.ViewHolder target;

    @UiThread
    public EditorCommissionAdapter$ViewHolder_ViewBinding(EditorCommissionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditorCommissionAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxt = null;
        target.mImg = null;
    }
}
