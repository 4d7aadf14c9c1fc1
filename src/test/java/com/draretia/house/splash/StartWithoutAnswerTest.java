/*
 * Checks that LaunchActivity opens MainActivity after three seconds when the API server takes the
 * connection but never answers. The ServerSocket never accepts a connection or writes to one, so
 * calls to it hang. house.api points the app at it for this class only.
 */
package com.draretia.house.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draretia.house.Harness;
import com.draretia.house.main.MainActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start when the server takes the call and never answers. */
@RunWith(RobolectricTestRunner.class)
public class StartWithoutAnswerTest extends Harness {
    private static ServerSocket silent;

    @BeforeClass
    public static void silentServer() throws IOException {
        // Port 0 lets the system pick a free port.
        silent = new ServerSocket(0);
        System.setProperty("house.api", "http://127.0.0.1:" + silent.getLocalPort() + "/");
    }

    @AfterClass
    public static void realServer() throws IOException {
        // The real test server's URL is restored before the socket closes.
        System.setProperty("house.api", server.baseUrl());
        silent.close();
    }

    @Test
    public void noAnswerWithinThreeSecondsOpensMain() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // At 2900 ms of main looper time nothing has been started; 200 ms more passes the
        // three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(launch).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(),
                shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }
}
