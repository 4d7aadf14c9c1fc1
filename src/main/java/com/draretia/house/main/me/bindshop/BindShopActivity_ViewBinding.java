/*
 * Wires BindShopActivity to its layout. The constructor assigns each view field by id under the
 * given root and routes taps on the bind text to bind and on the wait text to finish. The
 * one-argument constructor uses the window's decor view, so the content view must already be set.
 * unbind nulls the fields, detaches both listeners and clears the target, and a second call throws
 * IllegalStateException.
 */
package com.draretia.house.main.me.bindshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class BindShopActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on this.
     */
    private BindShopActivity target;

    private View bindView;
    private View finishView;

    @UiThread
    public BindShopActivity_ViewBinding(BindShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindShopActivity_ViewBinding(BindShopActivity target, View source) {
        super();
        this.target = target;
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtClose = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'mTxtClose'", TextView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        target.mEdtShop = Utils.findRequiredViewAsType(source, R.id.edt_shop, "field 'mEdtShop'", EditText.class);
        target.mTxtApply = Utils.findRequiredViewAsType(source, R.id.txt_apply, "field 'mTxtApply'", TextView.class);
        // Found as a plain View, then cast for the field and kept in bindView so its listener can
        // be removed.
        View bindTxt = Utils.findRequiredView(source, R.id.txt_bind, "field 'mTxtBind' and method 'bind'");
        target.mTxtBind = Utils.castView(bindTxt, R.id.txt_bind, "field 'mTxtBind'", TextView.class);
        bindView = bindTxt;
        bindTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.bind();
            }
        });
        // The wait text calls the activity's overridden finish through a debounced listener, so a
        // double tap closes the screen once.
        View finishTxt = Utils.findRequiredView(source, R.id.txt_wait, "field 'mTxtWait' and method 'finish'");
        target.mTxtWait = Utils.castView(finishTxt, R.id.txt_wait, "field 'mTxtWait'", TextView.class);
        finishView = finishTxt;
        finishTxt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.finish();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after the target reference is dropped.
        BindShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImgLeft = null;
        target.mTxtClose = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mTxtRight = null;
        target.mLytBar = null;
        target.mEdtShop = null;
        target.mTxtApply = null;
        target.mTxtBind = null;
        target.mTxtWait = null;

        // Listeners are detached through the saved views, because the activity's own fields were
        // nulled above.
        bindView.setOnClickListener(null);
        bindView = null;
        finishView.setOnClickListener(null);
        finishView = null;
    }
}
