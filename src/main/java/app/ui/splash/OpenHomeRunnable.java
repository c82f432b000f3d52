package app.ui.splash;

import android.app.Activity;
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
        Activity activity = this.splashActivity;
        activity.finish();
        activity.startActivity(new Intent(activity, HomeActivity.class));
    }
}
