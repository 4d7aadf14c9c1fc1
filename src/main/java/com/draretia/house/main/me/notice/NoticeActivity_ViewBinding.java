/*
 * Fills the three title-bar fields of NoticeActivity from its view tree and clears them again on
 * unbind, with the base class binding its own part first and releasing it last.
 */
package com.draretia.house.main.me.notice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draretia.house.R;
import com.draretia.house.base.BaseListActivity_ViewBinding;

public class NoticeActivity_ViewBinding extends BaseListActivity_ViewBinding {
    private NoticeActivity target;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target) {
        // With only the activity given, the view lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mImgRight = null;

        super.unbind();
    }
}
