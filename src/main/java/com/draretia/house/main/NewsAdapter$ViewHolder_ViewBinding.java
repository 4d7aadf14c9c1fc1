/*
 * Binds the four views of one news row into a NewsAdapter.ViewHolder by id. Each view is required
 * and cast to its declared type, so a layout missing any of them fails at binding time, not at
 * first use. unbind nulls those fields once and throws if it is called again.
 */
package com.draretia.house.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class NewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewsAdapter.ViewHolder target;

    @UiThread
    public NewsAdapter$ViewHolder_ViewBinding(NewsAdapter.ViewHolder target, View source) {
        // The holder is kept only so unbind can reach it again later.
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
        target.mTxtGo = Utils.findRequiredViewAsType(source, R.id.txt_go, "field 'mTxtGo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImg = null;
        target.mTxtTitle = null;
        target.mTxtDate = null;
        target.mTxtGo = null;
    }
}
