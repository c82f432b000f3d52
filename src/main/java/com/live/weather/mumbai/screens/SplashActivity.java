/*
 * Shows the splash layout, then after a fixed delay runs OpenHomeRunnable with this activity;
 * destroying the activity first drops that pending task.
 */
package com.live.weather.mumbai.screens;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ui.splash.OpenHomeRunnable;

import androidx.appcompat.app.AppCompatActivity;

import com.live.weather.mumbai.R;

public final class SplashActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // onCreate runs on the main thread, so myLooper here is the main looper and the task runs
        // there.
        handler = new Handler(Looper.myLooper());
        // The delay is 1500 ms.
        handler.postDelayed(new OpenHomeRunnable(this), 1500);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends cancels the pending home screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
