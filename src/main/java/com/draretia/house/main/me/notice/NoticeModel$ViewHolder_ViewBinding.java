/*
 * Binds the five views of one NoticeModel.ViewHolder from an item view and clears them on unbind.
 */
package com.draretia.house.main.me.notice;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class NoticeModel$ViewHolder_ViewBinding implements Unbinder {
    private NoticeModel.ViewHolder target;

    @UiThread
    public NoticeModel$ViewHolder_ViewBinding(NoticeModel.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails here;
        // mContainer is looked up untyped as a plain View.
        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeModel.ViewHolder target = this.target;
        // The target is cleared first, so calling unbind a second time throws
        // IllegalStateException rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIcon = null;
        target.mTxtDate = null;
        target.mTxtTitle = null;
        target.mTxtDesc = null;
        target.mContainer = null;
    }
}
