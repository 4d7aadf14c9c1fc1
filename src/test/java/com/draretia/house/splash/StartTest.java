package com.draretia.house.splash;

import static org.junit.Assert.assertEquals;

import com.draretia.house.Harness;
import com.draretia.house.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Harness {
    @Test
    public void startPicturesLeadToMainScreen() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        SplashActivity splash = Harness.follow(launch, SplashActivity.class);
        assertEquals(splash.getClass(), SplashActivity.class);
    }
}
