/*
 * Plays a single video full screen in landscape and reports one play to the server each time the
 * screen's data is initialised. The video is described by a HouseImageBean passed as JSON in the
 * "bundle_all" intent extra. initData decodes it, attaches the media controller to the video view
 * and forces landscape. It shows a loading indicator until the player is prepared, then starts
 * playback. onConfigurationChanged keeps the container stretched to full size, and onDestroy
 * releases the player before the base class tears down.
 */
package com.draretia.house.main.house.detail;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draretia.house.ApiService;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseActivity;
import com.draretia.house.base.BaseView;
import com.draretia.house.bean.HouseImageBean;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import evdalor.video.ijkplayer.HouseVideoMediaController;
import evdalor.video.ijkplayer.widget.media.IjkVideoView;
import evdalor.video.ijkplayer.widget.media.TextureRenderView;

public class PlayVideoActivity extends BaseActivity implements BaseView {
    Gson gson = App.getInstance().getGson();

    ApiService apiService = App.getInstance().getApiService();

    @BindView(R.id.video_view)
    IjkVideoView mVideoView;

    @BindView(R.id.img_play)
    ImageView mImgPlay;

    @BindView(R.id.time_current)
    TextView mTimeCurrent;

    @BindView(R.id.time_all)
    TextView mTimeAll;

    @BindView(R.id.mediacontroller_progress)
    SeekBar mMediacontrollerProgress;

    @BindView(R.id.img_full_scrren)
    ImageView mImgFullScrren;

    @BindView(R.id.container)
    LinearLayout mContainer;

    @BindView(R.id.controller)
    HouseVideoMediaController mController;

    @BindView(R.id.img_back)
    ImageView mImgBack;

    @Override
    public int getLayoutId() {
        // 全屏显示，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_play_video;
    }

    @Override
    public void initData() {
        // The extra must hold a JSON-encoded HouseImageBean, because its video_url is read without
        // a check further down.
        HouseImageBean houseImageBean = gson.fromJson(getIntent().getStringExtra("bundle_all"), HouseImageBean.class);

        mController.setIjkVideoView(mVideoView);
        // The screen is forced to landscape; the check skips a repeat request when landscape is
        // already requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // This screen is always full screen, so the controller's full-screen button closes it
        // instead of toggling a mode.
        mController.setClickFullScreenListener(v -> finish());
        mVideoView.setMediaController(mController);
        mVideoView.setRenderView(new TextureRenderView(this));
        // The loading indicator stays up until the prepared callback below dismisses it and starts
        // playback, so nothing plays before preparation.
        showLoading();
        mVideoView.setOnPreparedListener(iMediaPlayer -> {
            dismissLoading();
            mVideoView.start();
        });
        // The URI is set only after the prepared listener is in place, so preparation cannot
        // finish before the listener exists.
        mVideoView.setVideoURI(Uri.parse(houseImageBean.video_url));
        // The play is counted when the screen opens, not when playback actually starts.
        increasePlayCount(houseImageBean.video_url);
    }

    @Override
    public void initViews() {

    }

    private void increasePlayCount(String url) {
        // The request runs on the schedulers set by RxUtils and is bound to DESTROY, so no toast
        // fires after the activity is destroyed. Success and failure each show only a toast, and
        // playback is unaffected either way.
        apiService.addPlayCount(url).compose(RxUtils.toSchedulerTransformer()).compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(RxUtils::toStringObservable)
                .subscribe(item -> {
                    App.showToast("增加播放数量成功");
                }, error -> {
                    App.showToast("增加播放数量失败");
                });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change stretches the container to match its parent and re-enters full
        // screen.
        mContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        mContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        mVideoView.enterFullScreen();
    }

    @Override
    public void onDestroy() {
        // The player is paused, stopped and released, together with its render view, before
        // super.onDestroy, while the view fields are still set.
        if (mVideoView != null) {
            mVideoView.pause();
            mVideoView.stopPlayback();
            mVideoView.release(true);
            mVideoView.releaseRender();
        }
        super.onDestroy();
    }

    public boolean isTranslucent() {
        return false;
    }
}
