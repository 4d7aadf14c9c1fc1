/*
 * Fills the six view fields of MeItemModel's holder from a row's source view and clears them on
 * unbind, throwing if unbind is called twice. Each lookup is required, so a row layout missing any
 * of these IDs fails when the holder is bound.
 */
package com.draretia.house.main.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class MeItemModel$ViewHolder_ViewBinding implements Unbinder {
    private MeItemModel.ViewHolder target;

    @UiThread
    public MeItemModel$ViewHolder_ViewBinding(MeItemModel.ViewHolder target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgGo = Utils.findRequiredViewAsType(source, R.id.img_go, "field 'mImgGo'", ImageView.class);
        // The divider is bound as a plain View, so any view class is accepted under this ID.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // The container must be a ConstraintLayout; the model attaches its row click listener to
        // it.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeItemModel.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIcon = null;
        target.mCount = null;
        target.mTxtTitle = null;
        target.mImgGo = null;
        target.mLine = null;
        target.mContainer = null;
    }
}
