/*
 * Shows one gallery page: a zoomable image plus, depending on the image type, a button that opens
 * an aerial view or plays the page's video inline. newInstance stores the bean as JSON in the
 * arguments, and initData decodes it, registers for EventBus events and wires the button by type.
 * For video, the button swaps the image for the player, starts playback and counts the play once
 * per fragment. The controller's full-screen button saves the container size, pauses and flips the
 * orientation. onConfigurationChanged then resizes the container, toggles full screen and resumes
 * playback. Playback pauses in onPause and on page-selection events. onDestroyView releases the
 * player and unregisters from EventBus.
 */
package com.draretia.house.main.house.gallery;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.chrisbanes.photoview.PhotoView;
import com.draretia.house.App;
import com.draretia.house.R;
import com.draretia.house.base.BaseFragment;
import com.draretia.house.bean.HouseImageBean;
import com.draretia.house.bean.SelectPageBean;
import com.draretia.house.main.WebActivity;
import com.draretia.house.main.house.detail.HouseDetailActivity;
import com.draretia.house.util.ImageLoader;
import com.draretia.house.util.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import evdalor.video.ijkplayer.HouseVideoMediaController;
import evdalor.video.ijkplayer.widget.media.IjkVideoView;
import evdalor.video.ijkplayer.widget.media.TextureRenderView;

import io.rong.eventbus.EventBus;

public class HouseGalleryItemFragment extends BaseFragment {
    @BindView(R.id.img_content)
    PhotoView mImgContent;

    @BindView(R.id.img_button)
    ImageView mImgButton;

    @BindView(R.id.video_view)
    IjkVideoView mIjkVideoView;

    @BindView(R.id.controller)
    HouseVideoMediaController mController;

    @BindView(R.id.container)
    View mContainer;

    private String imageName;
    /**
     * This holds the value from HouseDetailActivity.getImageType: 1 gets the aerial button, 2 gets
     * the video player, and any other value hides the button.
     */
    private int imageType;

    /**
     * Zero means the size has not been captured yet; onConfigurationChanged skips all resizing
     * until a full-screen click records it.
     */
    private int containerWidth;
    private int containerHeight;

    /**
     * Set by this page's full-screen button, so only that page resumes playback after rotation.
     */
    private boolean resumeAfterRotation = false;

    /**
     * This flag keeps repeated taps on the play button from sending more than one play-count
     * request per fragment instance.
     */
    private boolean hasCountedPlay = false;

    public static HouseGalleryItemFragment newInstance(HouseImageBean item) {
        Bundle args = new Bundle();
        // The bean travels as JSON under "bundle_all" and is decoded again in initData.
        args.putString("bundle_all", App.getInstance().getGson().toJson(item));
        HouseGalleryItemFragment fragment = new HouseGalleryItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_gallery;
    }

    @Override
    public void initData() {
        // This registration is paired with the unregister in onDestroyView; it is what delivers
        // SelectPageBean events to onEvent.
        EventBus.getDefault().register(this);
        HouseImageBean item = App.getInstance().getGson().fromJson(getArguments().getString("bundle_all"), HouseImageBean.class);

        // The host must be a HouseGalleryActivity, or this cast throws.
        HouseGalleryActivity galleryActivity = (HouseGalleryActivity) getActivity();

        imageName = item.imagename;
        ImageLoader.load(mImgContent, imageName);
        mImgContent.setOnClickListener(v -> {
            // 如果现在是竖屏
            if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                galleryActivity.onContentClick();
            }
        });

        imageType = HouseDetailActivity.getImageType(item.imgtype_name);
        mImgButton.setVisibility(View.VISIBLE);
        if (imageType == 1) {
            // 航拍图
            mImgButton.setImageResource(R.drawable.house_aerial);
            mImgButton.setOnClickListener(v -> {
                WebActivity.start(item.aerial_url, item.imgtype_name, galleryActivity);
            });
        } else if (imageType == 2) {
            mImgButton.setImageResource(R.drawable.house_video_play);
            mController.setIjkVideoView(mIjkVideoView);
            mController.setClickFullScreenListener(v -> {
                // The size is captured once, on the first full-screen click, while the container
                // still has its layout size. For example, a 1080x608 container is saved here and
                // restored on the way back to portrait.
                if (containerWidth == 0) {
                    containerWidth = mContainer.getWidth();
                    containerHeight = mContainer.getHeight();
                }
                // Playback is paused before the orientation request; the flag makes
                // onConfigurationChanged start it again after the rotation.
                mIjkVideoView.pause();
                resumeAfterRotation = true;
                // The full-screen button toggles orientation: from any non-landscape request it
                // asks for landscape, and from landscape it asks for portrait.
                if (galleryActivity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    galleryActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    galleryActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });
            mIjkVideoView.setMediaController(mController);
            mIjkVideoView.setRenderView(new TextureRenderView(galleryActivity));
            // The URI is set up front, but playback waits for the play button.
            mIjkVideoView.setVideoURI(Uri.parse(item.video_url));
            mImgButton.setOnClickListener(v -> {
                // Hiding the image and showing the player container is the only way the video
                // becomes visible.
                mImgContent.setVisibility(View.GONE);
                mContainer.setVisibility(View.VISIBLE);
                mIjkVideoView.start();
                if (!hasCountedPlay) {
                    increasePlayCount(item.video_url);
                }
                hasCountedPlay = true;
            });
        } else {
            // 其他类型不展示按钮
            mImgButton.setVisibility(View.GONE);
        }
    }

    /**
     * @param url 视频URL完整地址
     */
    private void increasePlayCount(String url) {
        // The request is bound to DESTROY_VIEW, so its toasts stop once the page's view is gone.
        App.getInstance().getApiService().addPlayCount(url).compose(RxUtils.toSchedulerTransformer()).compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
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
        // 按横竖屏调整容器大小后继续播放
        if (getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // When no size was captured (containerWidth is 0), the layout params are left
            // unchanged and only the full-screen state changes.
            if (containerWidth != 0) {
                mContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                mContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mIjkVideoView.enterFullScreen();
        } else {
            if (containerWidth != 0) {
                mContainer.getLayoutParams().width = containerWidth;
                mContainer.getLayoutParams().height = containerHeight;
            }
            mIjkVideoView.exitFullScreen();
        }
        // The flag is cleared before restarting, so later rotations that this page did not trigger
        // leave playback paused.
        if (resumeAfterRotation) {
            resumeAfterRotation = false;
            mIjkVideoView.start();
        }
    }

    public void onEvent(SelectPageBean item) {
        // Any page-selection event with a nonzero position pauses a playing video; an event with
        // position 0 leaves it running.
        if (item.mPosition != 0 && mIjkVideoView.isPlaying()) {
            mIjkVideoView.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video is paused, so a page whose player never started is left alone.
        if (mIjkVideoView.isPlaying()) {
            mIjkVideoView.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // The player and render view are released before super.onDestroyView, and the EventBus
        // unregister comes last.
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
            mIjkVideoView.stopPlayback();
            mIjkVideoView.release(true);
            mIjkVideoView.releaseRender();
        }

        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
