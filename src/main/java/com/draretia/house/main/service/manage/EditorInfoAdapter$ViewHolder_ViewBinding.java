/*
 * Binds the text and icon views of an EditorInfoAdapter row into its holder and nulls them again
 * on unbind. The lookups throw, naming the field, if the row layout lacks either id. Unbinding a
 * second time throws IllegalStateException.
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

public class EditorInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EditorInfoAdapter.ViewHolder target;

    @UiThread
    public EditorInfoAdapter$ViewHolder_ViewBinding(EditorInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditorInfoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxt = null;
        target.mImg = null;
    }
}
