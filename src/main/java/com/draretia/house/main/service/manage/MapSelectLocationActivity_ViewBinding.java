/*
 * ButterKnife binding for MapSelectLocationActivity that implements Unbinder directly, with no
 * base binding. The constructor finds seven views in the source view, stores them in the
 * activity's fields, and adds debouncing listeners: txt_right calls result() and img_location
 * calls goMine(). unbind clears all seven fields and removes both listeners. Calling it a second
 * time throws IllegalStateException. @CallSuper on unbind requires any subclass override to call
 * it.
 */
package com.draretia.house.main.service.manage;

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

public class MapSelectLocationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private MapSelectLocationActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View txtRightView;
    private View imgLocationView;

    @UiThread
    public MapSelectLocationActivity_ViewBinding(MapSelectLocationActivity target) {
        // The one-argument form binds against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapSelectLocationActivity_ViewBinding(final MapSelectLocationActivity target, View source) {
        this.target = target;

        View view;
        target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        // The view local is reused for each clickable view, with its reference stored before it is
        // overwritten.
        view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'result'");
        target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
        txtRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.result();
            }
        });
        target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_location, "field 'mImgLocation' and method 'goMine'");
        target.mImgLocation = Utils.castView(view, R.id.img_location, "field 'mImgLocation'", ImageView.class);
        imgLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goMine();
            }
        });
        target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
        target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSelectLocationActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgLeft = null;
        target.mTxtTitle = null;
        target.mTxtRight = null;
        target.mImgRight = null;
        target.mImgLocation = null;
        target.mMap = null;
        target.mContainer = null;

        // Listeners are removed so the views no longer call result() or goMine() on the released
        // activity.
        txtRightView.setOnClickListener(null);
        txtRightView = null;
        imgLocationView.setOnClickListener(null);
        imgLocationView = null;
    }
}
