/*
 * Connects one company-list row to its holder: the constructor finds the R.id.txt TextView inside
 * the row view and stores it in the holder's mTxt, and unbind clears that reference again, so each
 * binding can be released only once.
 */
package com.draretia.house.main.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CompanySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CompanySelectAdapter.ViewHolder target;

    @UiThread
    public CompanySelectAdapter$ViewHolder_ViewBinding(CompanySelectAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTxt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'mTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanySelectAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxt = null;
    }
}
