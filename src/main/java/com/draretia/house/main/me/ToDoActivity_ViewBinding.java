package com.draretia.house.main.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class ToDoActivity_ViewBinding implements Unbinder {
    private ToDoActivity target;

    @UiThread
    public ToDoActivity_ViewBinding(ToDoActivity target) {
        // Lookups start from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ToDoActivity_ViewBinding(ToDoActivity target, View source) {
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ToDoActivity target = this.target;
        // Unbinding a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
    }
}
