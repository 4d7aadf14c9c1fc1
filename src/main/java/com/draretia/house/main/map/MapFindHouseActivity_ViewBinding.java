/*
 * Binds MapFindHouseActivity's five views from a root view into its fields and sends img_location
 * clicks to goMine. unbind clears those fields and detaches the click listener, and it may be
 * called only once, since a second call throws.
 */
package com.draretia.house.main.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.draretia.house.R;

public class MapFindHouseActivity_ViewBinding implements Unbinder {
    private MapFindHouseActivity target;

    private View goMineView;

    @UiThread
    public MapFindHouseActivity_ViewBinding(MapFindHouseActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapFindHouseActivity_ViewBinding(final MapFindHouseActivity target, View source) {
        this.target = target;

        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        View view;
        // The view is kept in goMineView so unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.img_location, "field 'mImgLocation' and method 'goMine'");
        target.mImgLocation = Utils.castView(view, R.id.img_location, "field 'mImgLocation'", ImageView.class);
        goMineView = view;
        // The debouncing listener drops repeat clicks that come in quick succession before calling
        // goMine.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goMine();
            }
        });
        target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapFindHouseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a later call fails the null check above.
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mImgRight = null;
        target.mImgLocation = null;
        target.mMap = null;

        goMineView.setOnClickListener(null);
        goMineView = null;
    }
}
