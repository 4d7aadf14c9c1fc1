/*
 * Video playback control bar that is itself its layout root. After inflation it binds its play
 * button, seek bar and time labels, then drives the MediaController.MediaPlayerControl given
 * through setMediaPlayer. show and hide flip visibility and the showing flag. show also schedules
 * hideRunnable for auto-hide and posts progressRunnable, which refreshes the bar and times once
 * per second while shown and playing. Seek-bar dragging sets the dragging flag, which pauses those
 * refreshes. Several paths call the player without a null check, so setMediaPlayer must run before
 * the bar is shown or receives input.
 */
package evdalor.video.ijkplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import evdalor.video.R;
import evdalor.video.ijkplayer.widget.media.IjkVideoView;
import evdalor.video.ijkplayer.widget.media.VideoMediaControl;

import java.util.Formatter;
import java.util.Locale;

public class HouseVideoMediaController extends FrameLayout implements VideoMediaControl {
    private MediaController.MediaPlayerControl mediaPlayer;
    /**
     * Auto-hide delay in milliseconds.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    private final Context context;
    private final AccessibilityManager accessibilityManager;
    private boolean showing;
    private boolean dragging;

    private ImageView playButton;
    private ImageView fullScreenButton;
    private ProgressBar progressBar;
    private TextView durationText;
    private TextView currentTimeText;
    private CharSequence playDescription;
    private CharSequence pauseDescription;

    StringBuilder formatBuilder;
    Formatter formatter;

    private WindowManager windowManager;
    private View anchorView;

    private Window window;
    private WindowManager.LayoutParams layoutParams;
    private View infoView;
    private boolean navigationEnabled;
    private OnClickListener previousListener;
    private OnClickListener nextListener;
    private IjkVideoView videoView;

    private boolean initialized;
    /**
     * Views are looked up among this layout's own children.
     */
    private View rootView = this;

    public HouseVideoMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialized = true;
        accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        setOnTouchListener(touchListener);
    }

    public void setIjkVideoView(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    public void setClickFullScreenListener(OnClickListener listener) {
        // Has effect only after onFinishInflate has bound the button; earlier calls are ignored.
        if (fullScreenButton != null) fullScreenButton.setOnClickListener(listener);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (rootView != null) {
            bindViews(rootView);
        }
    }

    public HouseVideoMediaController(Context context) {
        this(context, null);
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        updatePlayPauseIcon();
    }

    @Override
    public void setAnchorView(View anchorView) {
    }

    private void bindViews(View rootView) {
        playDescription = "Speel";
        pauseDescription = "Stop";
        playButton = (ImageView) rootView.findViewById(R.id.img_play);
        if (playButton != null) {
            playButton.requestFocus();
            playButton.setOnClickListener(playPauseListener);
        }
        fullScreenButton = (ImageView) rootView.findViewById(R.id.img_full_scrren);
        progressBar = (ProgressBar) rootView.findViewById(R.id.mediacontroller_progress);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                SeekBar seekBar = (SeekBar) progressBar;
                seekBar.setOnSeekBarChangeListener(seekListener);
            }
            // Progress is kept in thousandths of the duration.
            progressBar.setMax(1000);
        }
        durationText = (TextView) rootView.findViewById(R.id.time_all);
        currentTimeText = (TextView) rootView.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        // formatTime reuses this builder and formatter on every call.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        refreshNavigation();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    @Override
    public void attachAnchor(View anchorView) {
    }

    private void updateButtonStates() {
        // IncompatibleClassChangeError, which includes AbstractMethodError, is caught for player
        // objects that lack the can* methods at runtime; the controls then keep their current
        // state. These checks only disable; setEnabled(true) re-enables the controls before
        // rerunning them.
        try {
            if (playButton != null && !mediaPlayer.canPause()) {
                playButton.setEnabled(false);
            }

            if (progressBar != null && !mediaPlayer.canSeekBackward() && !mediaPlayer.canSeekForward()) {
                progressBar.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    @Override
    public void show(int timeout) {
        // Only the first show after a hide refreshes progress, focus and button states.
        if (!showing) {
            updateProgress();
            if (playButton != null) {
                playButton.requestFocus();
            }

            updateButtonStates();
            setVisibility(View.VISIBLE);
            showing = true;
        }
        updatePlayPauseIcon();
        post(progressRunnable);
        // A timeout of 0 keeps the bar up until hide(), and with touch exploration on, show
        // schedules no auto-hide. Removing first makes each call restart the countdown.
        if (timeout != 0 && !accessibilityManager.isTouchExplorationEnabled()) {
            removeCallbacks(hideRunnable);
            postDelayed(hideRunnable, timeout);
        }

    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void hide() {
        if (showing) {
            setVisibility(View.INVISIBLE);
            showing = false;
        }
    }

    private String formatTime(int timeMs) {
        // Example: 3725000 ms gives 1:02:05, and 65000 ms gives 01:05.
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        // The Formatter appends to formatBuilder, so it is cleared first or times would pile up.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    private int updateProgress() {
        // While the thumb is dragged, the user's chosen position must not be overwritten.
        if (mediaPlayer == null || dragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (progressBar != null) {
            if (duration > 0) {
                // Multiplying as long avoids int overflow; 45000 ms of 180000 gives 250.
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
            }

            int percent = mediaPlayer.getBufferPercentage();
            // The 0..100 buffer percentage is scaled to the same 0..1000 range.
            progressBar.setSecondaryProgress(percent * 10);
        }

        if (durationText != null) {
            durationText.setText(formatTime(duration));
        }

        if (currentTimeText != null) {
            currentTimeText.setText(formatTime(position));
        }

        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN keeps the bar up with no timeout while the finger rests, UP restarts the 3 s
        // countdown, and CANCEL hides it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                show(0);
                break;
            case MotionEvent.ACTION_UP:
                show(DEFAULT_TIMEOUT);
                break;
            case MotionEvent.ACTION_CANCEL:
                hide();
                break;
            default:
                break;
        }

        // Consuming every event keeps the rest of the gesture, including UP and CANCEL, coming
        // here.
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(DEFAULT_TIMEOUT);
        // Returning false leaves the trackball event unconsumed.
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = true;
        int keyCode = event.getKeyCode();
        // Only the first DOWN of a press counts, so key repeats and UP events do not act twice.
        boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;
        // Headset hook, play/pause and space toggle playback. These keys and the play, stop and
        // pause keys are reported handled even on repeats and UP.
        if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK && keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && keyCode != KeyEvent.KEYCODE_SPACE) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (uniqueDown && !mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    updatePlayPauseIcon();
                    show(DEFAULT_TIMEOUT);
                }
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (uniqueDown && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    updatePlayPauseIcon();
                    show(DEFAULT_TIMEOUT);
                }
            } else if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_MUTE && keyCode != KeyEvent.KEYCODE_CAMERA) {
                // Back and menu hide the bar on their first DOWN and are consumed; every other key
                // shows the bar and goes through normal dispatch.
                if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) {
                    show(DEFAULT_TIMEOUT);
                    handled = super.dispatchKeyEvent(event);
                } else if (uniqueDown) {
                    hide();
                }
            } else {
                // Volume, mute and camera keys pass through without showing the bar.
                handled = super.dispatchKeyEvent(event);
            }
        } else if (uniqueDown) {
            togglePlayPause();
            show(DEFAULT_TIMEOUT);
            if (playButton != null) {
                playButton.requestFocus();
            }
        }

        return handled;
    }

    private void updatePlayPauseIcon() {
        if (rootView != null && playButton != null) {
            if (mediaPlayer.isPlaying()) {
                playButton.setImageResource(R.drawable.pause);
                playButton.setContentDescription(pauseDescription);
            } else {
                playButton.setImageResource(R.drawable.play);
                playButton.setContentDescription(playDescription);
            }
        }
    }

    private void togglePlayPause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }

        updatePlayPauseIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (playButton != null) {
            playButton.setEnabled(enabled);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }

        // Runs after the children are set, so controls the player cannot support are disabled
        // again even when enabled is true.
        updateButtonStates();
        super.setEnabled(enabled);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        // Accessibility services describe this view as a media controller.
        return MediaController.class.getName();
    }

    private void refreshNavigation() {
    }

    public void setPrevNextListeners(OnClickListener previous, OnClickListener next) {
        this.previousListener = previous;
        this.nextListener = next;
        this.navigationEnabled = true;
        if (rootView != null) {
            refreshNavigation();
        }
    }

    /**
     * This listener returns false, so onTouchEvent still gets the same DOWN and calls show(0)
     * right after this hide. A tap therefore leaves the bar visible, and the following UP re-arms
     * the timeout.
     */
    private final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (showing) {
                    hide();
                }
            }

            return false;
        }
    };

    private final Runnable hideRunnable = new Runnable() {
        public void run() {
            hide();
        }
    };

    private final Runnable progressRunnable = new Runnable() {
        public void run() {
            int pos = updateProgress();
            if (!dragging && showing && mediaPlayer.isPlaying()) {
                // Fires on the next whole second of playback: at position 12340 the delay is 660
                // ms. The chain stops once dragging, hidden or paused; show and
                // onStopTrackingTouch restart it.
                postDelayed(progressRunnable, 1000 - (pos % 1000));
            }
        }
    };

    private final OnClickListener playPauseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePlayPause();
            show(DEFAULT_TIMEOUT);
        }
    };

    private final OnClickListener fullScreenListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            videoView.toggleFullScreen();
        }
    };

    private final SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // A one-hour timeout keeps the bar up during the drag; onStopTrackingTouch restores
            // the normal countdown.
            show(3600000);
            dragging = true;
            removeCallbacks(progressRunnable);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            if (fromUser) {
                // Every user change seeks at once, not only on release. Long math avoids overflow,
                // since a 3000000 ms duration times 1000 exceeds the int range. Example: duration
                // 200000 and progress 250 seek to 50000 ms.
                long newPosition = (long) mediaPlayer.getDuration() * progress / 1000L;
                mediaPlayer.seekTo((int) newPosition);
                if (currentTimeText != null) {
                    currentTimeText.setText(formatTime((int) newPosition));
                }
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Clearing dragging first lets updateProgress read the player again.
            dragging = false;
            updateProgress();
            updatePlayPauseIcon();
            show(DEFAULT_TIMEOUT);
            post(progressRunnable);
        }

    };

    private final View.OnClickListener rewindListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = mediaPlayer.getCurrentPosition();
            pos -= 5000;
            mediaPlayer.seekTo(pos);
            updateProgress();
            show(DEFAULT_TIMEOUT);
        }
    };

    private final View.OnClickListener forwardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int pos = mediaPlayer.getCurrentPosition();
            pos += 15000;
            mediaPlayer.seekTo(pos);
            updateProgress();
            show(DEFAULT_TIMEOUT);
        }
    };

    /**
     * Declares the same methods as MediaController.MediaPlayerControl.
     */
    public interface PlayerControl {
        void start();

        void seekTo(int pos);

        void pause();

        int getDuration();

        int getCurrentPosition();

        boolean isPlaying();

        int getBufferPercentage();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        int getAudioSessionId();
    }
}
