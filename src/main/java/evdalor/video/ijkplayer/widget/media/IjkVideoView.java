/*
 * Drives one MediaPlayer through a small state machine. setVideoURI creates a player and prepares
 * it asynchronously. The player's callbacks update currentState and the video size. The
 * MediaPlayerControl methods act on the player only once it is prepared; before that they record
 * the request in targetState or seekWhenPrepared, for onPrepared to apply. The surface comes
 * separately from the render view and is given to whichever player exists. toggleFullScreen only
 * requests an orientation, while enter/exitFullScreen set the window flag and the field
 * isFullScreen reads.
 */
package evdalor.video.ijkplayer.widget.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;

import java.io.IOException;

/**
 * A video view on android.media.MediaPlayer. The picture goes to a TextureRenderView child; a
 * VideoMediaControl, if set, is given this view as its player and toggled by touches.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    /**
     * isInPlaybackState treats ERROR, IDLE and PREPARING as unplayable.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri uri;
    private MediaPlayer mediaPlayer;
    /**
     * currentState is where the player is; targetState is where the caller asked it to go, so a
     * start() before preparation has finished is carried out once it has.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    /**
     * seekWhenPrepared is the position in ms to seek to once prepared; 0 means none.
     */
    private int seekWhenPrepared;
    /**
     * bufferPercentage is the last percentage the player reported. It is reset to 0 for each new
     * player.
     */
    private int bufferPercentage;
    private int videoWidth;
    private int videoHeight;
    private boolean fullScreen;

    private TextureRenderView renderView;
    /**
     * surface is the render view's latest surface, kept so a player created later can be given it.
     */
    private Surface surface;
    private VideoMediaControl mediaController;
    private MediaPlayer.OnPreparedListener onPreparedListener;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    private MediaPlayer.OnErrorListener onErrorListener;

    public IjkVideoView(Context context) {
        super(context);
        init();
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * Puts the given view in place of the current render view, centred in this view.
     */
    public void setRenderView(TextureRenderView view) {
        if (renderView != null) {
            // The old view's callback is cleared first, so its surface events no longer reach this
            // view.
            renderView.setSurfaceCallback(null);
            removeView(renderView);
        }
        renderView = view;
        if (view == null) {
            return;
        }
        // The render view gets the known size at once. It ignores zero sizes until the player
        // reports real ones.
        view.setVideoSize(videoWidth, videoHeight);
        // The render view measures itself smaller to keep the aspect ratio, and CENTER keeps it in
        // the middle.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        view.setSurfaceCallback(surfaceCallback);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new source drops any pending seek.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setMediaController(VideoMediaControl controller) {
        if (mediaController != null) {
            // The old controller is hidden before it is replaced.
            mediaController.hide();
        }
        mediaController = controller;
        attachMediaController();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    private void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            // The controller anchors to the parent view if there is one, otherwise to this view.
            View anchorView = getParent() instanceof View ? (View) getParent() : this;
            mediaController.setAnchorView(anchorView);
            // The controller is enabled only if the player is already prepared; onPrepared enables
            // it otherwise.
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    /**
     * The player is prepared as soon as there is a URI; the surface is handed to it whenever the
     * render view has one, before or after.
     */
    private void openVideo() {
        if (uri == null) {
            return;
        }
        // release(false) keeps targetState, so a start() asked for earlier still applies to the
        // new player.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(sizeChangedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            // With no surface yet, the surface callback attaches one when it arrives.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            // onPrepared later moves the state to PREPARED.
            currentState = STATE_PREPARING;
            attachMediaController();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException ex) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // Setup failures go through the same handler as player errors, so the caller's error
            // listener hears of both.
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private final TextureRenderView.SurfaceCallback surfaceCallback = new TextureRenderView.SurfaceCallback() {
        @Override
        public void onSurfaceCreated(Surface created) {
            surface = created;
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(created);
            }
        }

        @Override
        public void onSurfaceDestroyed(Surface destroyed) {
            // The player is told to drop the surface, so it does not render into one that is gone.
            surface = null;
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(null);
            }
        }
    };

    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            currentState = STATE_PREPARED;
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
            if (renderView != null) {
                renderView.setVideoSize(videoWidth, videoHeight);
            }
            if (mediaController != null) {
                mediaController.setEnabled(true);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mp);
            }
            // seekTo now finds the player playable, so it seeks and clears seekWhenPrepared.
            int seekToPosition = seekWhenPrepared;
            if (seekToPosition != 0) {
                seekTo(seekToPosition);
            }
            // Without an earlier start() request, the player is left prepared and not started.
            if (targetState == STATE_PLAYING) {
                start();
            }
        }
    };

    private final MediaPlayer.OnVideoSizeChangedListener sizeChangedListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            videoWidth = width;
            videoHeight = height;
            if (renderView != null) {
                renderView.setVideoSize(width, height);
            }
        }
    };

    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (mediaController != null) {
                mediaController.hide();
            }
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    private final MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (mediaController != null) {
                mediaController.hide();
            }
            // The result is true only when the caller's listener handled the error. With false,
            // MediaPlayer goes on to call the completion listener.
            return onErrorListener != null && onErrorListener.onError(mp, what, extra);
        }
    };

    private final MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            bufferPercentage = percent;
        }
    };

    /**
     * Stops and frees the player; the view keeps its URI but plays nothing until it is set again.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            // State becomes IDLE, so the control methods do nothing until a new URI is set.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /**
     * Frees the player. With clearTargetState a pending start() is forgotten as well.
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // reset comes before release, and targetState survives unless asked otherwise, as
            // openVideo relies on.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    /**
     * Takes the render view out and lets its surface go; the last step of tearing the view down.
     */
    public void releaseRender() {
        setRenderView(null);
        // TextureRenderView releases the Surface object itself when its texture is destroyed.
        surface = null;
    }

    /**
     * Lays the video out for a full-screen container: the host window drops its status bar.
     */
    public void enterFullScreen() {
        fullScreen = true;
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        requestLayout();
    }

    /**
     * The reverse of enterFullScreen: the status bar comes back and the video fits its container
     * again.
     */
    public void exitFullScreen() {
        fullScreen = false;
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        requestLayout();
    }

    /**
     * Turns the host screen to landscape for full screen, or back to portrait; the host's
     * onConfigurationChanged then calls enterFullScreen or exitFullScreen.
     */
    public void toggleFullScreen() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(fullScreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    private Activity getActivity() {
        Context context = getContext();
        // Unwraps ContextWrappers until an Activity is found. It returns null for a context with
        // no Activity, such as the application's.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a down event toggles the controls, and only while the player is playable. Returning
        // false takes no further events of the gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mediaController != null) {
            toggleMediaControlsVisibility();
        }
        return false;
    }

    private void toggleMediaControlsVisibility() {
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    @Override
    public void start() {
        // Before preparation, only the request is recorded.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        // Setting PAUSED also cancels a start() still waiting for preparation.
        targetState = STATE_PAUSED;
    }

    @Override
    public int getDuration() {
        // Returns -1 while there is no prepared player; getCurrentPosition returns 0 then.
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            // The position is kept for onPrepared to apply.
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    private boolean isInPlaybackState() {
        // PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED count as playable.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE && currentState != STATE_PREPARING;
    }

    @Override
    public boolean canPause() {
        // These three report true whatever the stream.
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // Returns 0 when there is no player.
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }
}
