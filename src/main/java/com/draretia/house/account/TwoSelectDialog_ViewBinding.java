/*
 * Looks up the five TextViews of a TwoSelectDialog in its inflated view and assigns them to the
 * dialog's fields, then on unbind sets all five back to null. BaseDialogFragment binds in
 * onViewCreated and unbinds in onDestroyView, so the fields hold views only between those two
 * points.
 */
package com.draretia.house.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class TwoSelectDialog_ViewBinding implements Unbinder {
    private TwoSelectDialog target;

    @UiThread
    public TwoSelectDialog_ViewBinding(TwoSelectDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another type, so the layout
        // must carry all five ids.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TwoSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.tvTipContent = null;
        target.tvType1 = null;
        target.tvType2 = null;
        target.tvCancel = null;
    }
}
