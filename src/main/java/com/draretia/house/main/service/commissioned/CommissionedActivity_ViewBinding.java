/*
 * Binds CommissionedActivity's annotated fields to views found under a root view and wires the buy
 * and sell layouts to the activity's click handlers. It keeps both clickable views so unbind can
 * detach them. Construction looks up every view at once, so the activity's content must already be
 * set. unbind then clears the fields and listeners and may run only once.
 */
package com.draretia.house.main.service.commissioned;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draretia.house.R;

public class CommissionedActivity_ViewBinding implements Unbinder {
    private CommissionedActivity target;

    private View viewLytBuy;
    private View viewLytSell;

    @UiThread
    public CommissionedActivity_ViewBinding(CommissionedActivity target) {
        // Uses the window's decor view as the root, so the lookups find the views inflated from
        // the activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommissionedActivity_ViewBinding(final CommissionedActivity target, View source) {
        this.target = target;

        View view;
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mLytBar = Utils.findRequiredViewAsType(source, R.id.lyt_bar, "field 'mLytBar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.lyt_buy, "method 'gobBuyCommissioned'");
        viewLytBuy = view;
        // The debounced listener drops a tap that arrives before the previous one has finished
        // dispatching, so a quick double tap does not run the handler twice in the same moment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gobBuyCommissioned();
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_sell, "method 'goSellCommissioned'");
        viewLytSell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSellCommissioned();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommissionedActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of touching
        // cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mLytBar = null;


        // Listeners are removed because each anonymous listener captures the activity, which would
        // otherwise stay reachable through these views.
        viewLytBuy.setOnClickListener(null);
        viewLytBuy = null;
        viewLytSell.setOnClickListener(null);
        viewLytSell = null;
    }
}
