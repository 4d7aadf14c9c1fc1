/*
 * Butter Knife view binding for HouseGalleryItemFragment. The only constructor takes an explicit
 * root view, so it binds against the fragment's inflated layout. mContainer is looked up as a
 * plain View without a type check, while every other field is looked up and checked against its
 * declared type. unbind nulls each field and throws if it is called a second time.
 */
package com.draretia.house.main.house.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.draretia.house.R;

import evdalor.video.ijkplayer.HouseVideoMediaController;
import evdalor.video.ijkplayer.widget.media.IjkVideoView;

public class HouseGalleryItemFragment_ViewBinding implements Unbinder {
  private HouseGalleryItemFragment target;

  @UiThread
  public HouseGalleryItemFragment_ViewBinding(HouseGalleryItemFragment target, View source) {
    this.target = target;

    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'mImgContent'", PhotoView.class);
    target.mImgButton = Utils.findRequiredViewAsType(source, R.id.img_button, "field 'mImgButton'", ImageView.class);
    target.mIjkVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mIjkVideoView'", IjkVideoView.class);
    target.mController = Utils.findRequiredViewAsType(source, R.id.controller, "field 'mController'", HouseVideoMediaController.class);
    // findRequiredView returns the view without casting, which fits the field's plain View type.
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseGalleryItemFragment target = this.target;
    // The target is cleared first, so a repeated unbind throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the fragment from holding destroyed views after unbinding.
    target.mImgContent = null;
    target.mImgButton = null;
    target.mIjkVideoView = null;
    target.mController = null;
    target.mContainer = null;
  }
}
