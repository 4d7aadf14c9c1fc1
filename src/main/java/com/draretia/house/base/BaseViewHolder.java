/*
 * Epoxy holders extending this get their annotated fields bound from the item view when bindView
 * runs, and overrides must call super.
 */
package com.draretia.house.base;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public abstract class BaseViewHolder extends EpoxyHolder {

    @Override
    @CallSuper
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
