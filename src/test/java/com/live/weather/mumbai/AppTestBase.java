/*
 * Base class whose @Before runs ahead of every test in its subclasses. It starts one weather
 * server for the whole JVM and reuses it. It also resets the static state tests change (the base
 * URL with its cached Retrofit, the selected station and connectivity). waitFor is the one way the
 * tests wait for work the app finishes on other threads.
 */
package com.live.weather.mumbai;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;


import app.network.RetrofitClient;

import com.live.weather.mumbai.screens.home.HomeActivity;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.WeatherServer;

/**
 * Shared set-up for the app's tests: the stub weather server on 127.0.0.1, the app pointed at it
 * through weather.baseUrl, a network that is up, and a wait that runs the main looper.
 */
public abstract class AppTestBase {
    protected static WeatherServer server;

    @Before
    public void pointAppAtStubServer() {
        if (server == null) {
            server = WeatherServer.start(0, Path.of("stubs/server/data.txt"));
        }
        useBaseUrl(server.baseUrl());
        // Tests change this static index, so it is put back to the first station each time.
        HomeActivity.selectedStationIndex = 0;
        setOnline(true);
    }

    /** RetrofitClient keeps its first instance, so a new base URL needs a new one. */
    protected static void useBaseUrl(String url) {
        System.setProperty("weather.baseUrl", url);
        // This also undoes any Retrofit a test installed itself, as NowTabTest does.
        RetrofitClient.retrofit = null;
    }

    protected static void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Fresh capabilities carry no internet capability, so leaving them bare is what makes the
        // device look offline.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Runs the main looper until the condition holds; the app's requests run on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the tasks queued on the main looper, such as results posted back from request
            // threads, before the condition is checked. Without it, main-thread callbacks would
            // never run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The 20 ms sleep gives background threads real time to progress between polls, up
                // to the 10-second deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
