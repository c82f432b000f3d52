/*
 * Launcher that drives the app as a user would and saves a picture of it. The splash activity is
 * built first, and its 1.5-second delay is run on the main looper. The intent it started is then
 * used to build HomeActivity. An optional tab is selected and the screen is given three seconds of
 * real time. The decor view is drawn to a PNG, and finally the shared server is stopped.
 */
package com.live.weather.mumbai;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.live.weather.mumbai.screens.SplashActivity;
import com.live.weather.mumbai.screens.home.HomeActivity;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command's launcher, not part of the test suite (README): starts the stub weather
 * server, opens SplashActivity under Robolectric with weather.baseUrl pointing at the server, lets
 * the splash pass to HomeActivity, and writes what the screen shows to target/start.png. The
 * property start.tab (now, contact or about) picks another tab first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper clock by 1500 ms, so the splash's delayed start of HomeActivity
        // runs. HomeScreenTest pins that delay at exactly 1500 ms.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the started intent but does not launch the activity, so HomeActivity
        // is built from that intent here.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        BottomNavigationView bar = home.findViewById(R.id.homeBnv);
        String tab = System.getProperty("start.tab", "");
        // Any other value, including the empty default, leaves the map tab.
        int item = tab.equals("now") ? R.id.bottomNavNow : tab.equals("contact") ? R.id.bottomNavContact
                : tab.equals("about") ? R.id.bottomNavAbout : R.id.bottomNavHome;
        // The map tab is already selected at start, so it is not selected again.
        if (item != R.id.bottomNavHome) {
            bar.setSelectedItemId(item);
        }
        long settle = System.currentTimeMillis() + 3000;
        // The condition depends only on the clock, so waitFor keeps running the main looper for
        // three real seconds. That lets network results arrive and render before the capture.
        waitFor("the screen to settle", () -> System.currentTimeMillis() > settle);
        View root = home.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view. Native graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png, showing " + (tab.isEmpty() ? "the map" : tab) + " tab");
        server.stop();
        // Resetting the static field makes a later @Before in the same JVM start a new server
        // instead of using a stopped one.
        server = null;
    }
}
