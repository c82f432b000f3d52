/*
 * Runnable that closes the splash activity and opens HomeActivity.
 */
package app.ui.splash;

import android.content.Intent;

import com.live.weather.mumbai.screens.SplashActivity;
import com.live.weather.mumbai.screens.home.HomeActivity;

public final class OpenHomeRunnable implements Runnable {
    public final SplashActivity splashActivity;

    public OpenHomeRunnable(SplashActivity activity) {
        super();
        this.splashActivity = activity;
    }

    @Override
    public final void run() {
        // finish only marks the activity to close, so it is still a valid context for the
        // startActivity call that follows.
        splashActivity.finish();
        splashActivity.startActivity(new Intent(splashActivity, HomeActivity.class));
    }
}
