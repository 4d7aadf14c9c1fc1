package evdalor.video.ijkplayer.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * A control bar that an IjkVideoView drives: it is handed the player, and shown or hidden as the
 * user touches the video.
 */
public interface VideoMediaControl {
    void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer);

    void setAnchorView(View anchorView);

    void attachAnchor(View anchorView);

    void setEnabled(boolean enabled);

    void show();

    void show(int timeout);

    boolean isShowing();

    void hide();
}
