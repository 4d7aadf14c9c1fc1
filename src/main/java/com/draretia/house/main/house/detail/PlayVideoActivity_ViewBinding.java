/*
 * Butter Knife view binding for PlayVideoActivity. The constructor looks up each view by id under
 * a root view, checks its type and assigns it to the activity's matching field. unbind drops the
 * target and nulls every bound field. A second unbind throws, so each binding can be cleared only
 * once.
 */
package com.draretia.house.main.house.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draretia.house.R;

import evdalor.video.ijkplayer.HouseVideoMediaController;
import evdalor.video.ijkplayer.widget.media.IjkVideoView;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // This overload uses the window's decor view as the lookup root, so the content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has a different type.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", IjkVideoView.class);
    target.mImgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'mImgPlay'", ImageView.class);
    target.mTimeCurrent = Utils.findRequiredViewAsType(source, R.id.time_current, "field 'mTimeCurrent'", TextView.class);
    target.mTimeAll = Utils.findRequiredViewAsType(source, R.id.time_all, "field 'mTimeAll'", TextView.class);
    target.mMediacontrollerProgress = Utils.findRequiredViewAsType(source, R.id.mediacontroller_progress, "field 'mMediacontrollerProgress'", SeekBar.class);
    target.mImgFullScrren = Utils.findRequiredViewAsType(source, R.id.img_full_scrren, "field 'mImgFullScrren'", ImageView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    target.mController = Utils.findRequiredViewAsType(source, R.id.controller, "field 'mController'", HouseVideoMediaController.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.mVideoView = null;
    target.mImgPlay = null;
    target.mTimeCurrent = null;
    target.mTimeAll = null;
    target.mMediacontrollerProgress = null;
    target.mImgFullScrren = null;
    target.mContainer = null;
    target.mController = null;
    target.mImgBack = null;
  }
}
