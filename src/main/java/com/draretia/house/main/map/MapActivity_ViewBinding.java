/*
 * Connects MapActivity's annotated fields to views and its goMine method to the location button.
 * The constructor looks the views up by id in a root view and installs a click listener. unbind
 * nulls the fields and removes that listener.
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

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View viewImgLocation;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    // The window's decor view is used as the root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    target.mImgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'mImgLeft'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_location, "field 'mImgLocation' and method 'goMine'");
    target.mImgLocation = Utils.castView(view, R.id.img_location, "field 'mImgLocation'", ImageView.class);
    // Kept so unbind can still detach the listener after mImgLocation has been nulled.
    viewImgLocation = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap recentres only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMine();
      }
    });
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgLeft = null;
    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mImgLocation = null;
    target.mMap = null;

    viewImgLocation.setOnClickListener(null);
    viewImgLocation = null;
  }
}
