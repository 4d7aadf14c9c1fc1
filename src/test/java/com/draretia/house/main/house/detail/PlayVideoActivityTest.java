/*
 * Robolectric tests of PlayVideoActivity, each opened through play. That helper registers a 95 s
 * clip with ShadowMediaPlayer and passes a Gson-serialised HouseImageBean as the "bundle_all"
 * extra. The tests then advance the main looper's clock so the shadow player prepares and the
 * controls time out. They check the requested orientation, full screen, the controls, the progress
 * bar and the play count that the test server records. Each test uses its own video URL, so its
 * videoPlays row in the store can be told apart.
 */
package com.draretia.house.main.house.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.draretia.house.Harness;
import com.draretia.house.R;
import com.draretia.house.bean.HouseImageBean;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The house video, opened by the intent its extras imply (a HouseImageBean with its video_url).
 * Robolectric's MediaPlayer stands in for the device's decoder: the video is 95 s long.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest extends Harness {

    @Test
    public void playsFullScreenPausesShowsProgressAndCountsThePlay() {
        String url = server.baseUrl() + "files/house-1-video.mp4";
        ActivityController<PlayVideoActivity> controller = play(url);
        PlayVideoActivity player = controller.get();
        // The play is counted on the server asynchronously, so the test polls the store until the
        // videoPlays row for this URL has a count of exactly 1; a second count for one play would
        // fail here.
        waitFor("the play counted", () -> {
            JsonObject plays = server.store().find("videoPlays", "url", url);
            return plays != null && plays.get("count").getAsInt() == 1;
        });

        // the screen asks for landscape and plays once ready; turned, it goes full screen
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        // Switching the qualifiers to landscape and then calling configurationChange stands in for
        // the device turning; after it the window must carry FLAG_FULLSCREEN.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // Advancing 2400 ms covers the 300 ms preparation delay set in play, so playback has
        // started and about 2 s have played, which the "00:02" below relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertTrue(player.mVideoView.isPlaying());

        // a touch shows the controls with the time played and the length
        long t = SystemClock.uptimeMillis();
        player.mVideoView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertTrue(player.mController.isShowing());
        assertEquals("00:02", text(player.mTimeCurrent));
        // The length is shown as mm:ss: 95 000 ms is 1 min 35 s, hence "01:35".
        assertEquals("01:35", text(player.mTimeAll));
        // The seek bar runs to 1000 and is derived from the live position, so small timing drift
        // doesn't break it; a position of 2100 ms gives 2100 * 1000 / 95000 = 22 with integer
        // division.
        assertEquals(player.mVideoView.getCurrentPosition() * 1000 / 95_000, player.mMediacontrollerProgress.getProgress());
        // The play button toggles: the first click pauses and the second resumes.
        player.mImgPlay.performClick();
        assertFalse(player.mVideoView.isPlaying());
        player.mImgPlay.performClick();
        assertTrue(player.mVideoView.isPlaying());
        // With no further touch, 3100 ms of idle time lets the controls' hide timeout run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertFalse("the controls hide again", player.mController.isShowing());

        // on this screen the full-screen button leaves
        player.mImgFullScrren.performClick();
        // In this screen the full-screen button finishes the activity rather than changing
        // orientation.
        assertTrue(player.isFinishing());
    }

    @Test
    public void aScreenAlreadyLandscapePlaysWithoutATurnAndALaterTurnLeavesNoSpinner() {
        String url = server.baseUrl() + "files/house-2-video.mp4";
        // Setting landscape before the activity is built means it starts already turned, so
        // playback needs no configuration change first.
        RuntimeEnvironment.setQualifiers("+land");
        ActivityController<PlayVideoActivity> controller = play(url);
        // 400 ms exceeds the 300 ms preparation delay, which is enough for playback to begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(controller.get().mVideoView.isPlaying());
        // The latest dialog is the loading spinner; it must be dismissed once playing, and the
        // later configurationChange must not bring it back.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        controller.configurationChange();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor("the play counted", () -> server.store().find("videoPlays", "url", url) != null);
    }

    /** Opens the player on a video of 95 s at url, as the intent its callers build. */
    private static ActivityController<PlayVideoActivity> play(String url) {
        // MediaInfo takes the duration (95 000 ms) and the preparation delay (300 ms). Registering
        // it for the same DataSource the activity will set lets the shadow player prepare this
        // URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(95_000, 300));
        HouseImageBean video = new HouseImageBean();
        video.video_url = url;
        // setup() takes the activity through create, start, resume and visible, so it is on screen
        // when returned.
        return Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent(app(), PlayVideoActivity.class).putExtra("bundle_all", app().getGson().toJson(video))).setup();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
