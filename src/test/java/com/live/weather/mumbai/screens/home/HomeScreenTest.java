/*
 * Robolectric tests of HomeActivity's shell: the splash delay, the fragment each bottom-navigation
 * item puts in homeFl, the no-internet dialog's Retry and Exit, the exit confirmation on Back, and
 * the bundled About page. select() switches tabs and waits for the fragment's view. dialog() finds
 * the newest alert and checks its message. click() presses a button and runs the main looper so
 * its effects happen before the next assert.
 */
package com.live.weather.mumbai.screens.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.contact2.ContactFragment;
import app.home.MapFragment;
import app.home.now.NowFragment;
import app.ui.home.about.AboutFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.live.weather.mumbai.AppTestBase;
import com.live.weather.mumbai.R;
import com.live.weather.mumbai.screens.SplashActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends AppTestBase {
    private static Fragment tab(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.homeFl);
    }

    private static BottomNavigationView bar(HomeActivity home) {
        return home.findViewById(R.id.homeBnv);
    }

    /** Selects an item and waits until a fragment of that type with its view is in homeFl. */
    private static Fragment select(HomeActivity home, int item, Class<?> type) {
        // Item 0 means no tab change, and the check below then expects the home item to be
        // selected.
        if (item != 0) bar(home).setSelectedItemId(item);
        // Waiting for the view as well as the type keeps callers from reading bindings before
        // onCreateView has run.
        waitFor("tab " + type.getSimpleName(), () -> type.isInstance(tab(home)) && tab(home).getView() != null);
        assertEquals(item == 0 ? R.id.bottomNavHome : item, bar(home).getSelectedItemId());
        return tab(home);
    }

    /** The latest alert (loading dialogs skipped), checked to show the given message. */
    private static AlertDialog dialog(int message) {
        AlertDialog d = null;
        // Every shown dialog is scanned and the last AlertDialog kept, so a later loading dialog
        // of another type does not hide the alert.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog) d = (AlertDialog) shown;
        }
        assertTrue(d.isShowing());
        TextView text = d.findViewById(android.R.id.message);
        assertEquals(d.getContext().getString(message), text.getText().toString());
        return d;
    }

    private static void click(AlertDialog d, int button) {
        d.getButton(button).performClick();
        // The click only queues work such as dismissing or retrying. Idling the main looper runs
        // it before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void splashOpensHomeAfterItsDelay() {
        // The time is taken before setup posts the delayed start. Idling until posted + 1499 stops
        // just short of 1500 ms, and the extra 1 ms below reaches it.
        long posted = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView title = (TextView) ((ViewGroup) shadowOf(splash).getContentView()).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        ShadowLooper.idleMainLooper(posted + 1499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        // peek leaves the intent in place, so getNextStartedActivity can still take it below.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once HomeActivity is started.
        assertTrue(splash.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        select(home, 0, MapFragment.class);
    }

    @Test
    public void eachTabPutsItsFragment() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment map = select(home, 0, MapFragment.class);
        for (int title : new int[] {R.string.nav_home, R.string.nav_now, R.string.nav_contact, R.string.nav_about}) {
            ArrayList<View> shown = new ArrayList<>();
            bar(home).findViewsWithText(shown, home.getString(title), View.FIND_VIEWS_WITH_TEXT);
            // Each tab title must appear exactly once in the bar; the title is used as the
            // assertion message.
            assertEquals(home.getString(title), 1, shown.size());
        }
        // The Now tab returns the same fragment the activity keeps, each time it is selected.
        assertSame(home.getFragNow(), select(home, R.id.bottomNavNow, NowFragment.class));
        ContactFragment contact = (ContactFragment) select(home, R.id.bottomNavContact, ContactFragment.class);
        // The contact fragment reports back to the activity through contactCallback.
        assertSame(home, contact.contactCallback);
        select(home, R.id.bottomNavAbout, AboutFragment.class);
        assertSame(home.getFragNow(), select(home, R.id.bottomNavNow, NowFragment.class));
        // The map tab, unlike Now, gets a new fragment each time it is selected.
        assertNotSame(map, select(home, R.id.bottomNavHome, MapFragment.class));
    }

    @Test
    public void offlineStartAsksToRetryOrExit() {
        // Connectivity is cut before the activity is built, so its start-up check shows the dialog
        // and places no tab.
        setOnline(false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog first = dialog(R.string.no_internet);
        assertNull(tab(home));
        // Retry while still offline shows a new dialog and still places no fragment.
        click(first, DialogInterface.BUTTON_POSITIVE);
        AlertDialog again = dialog(R.string.no_internet);
        assertNotSame(first, again);
        assertNull(tab(home));
        setOnline(true);
        // Once back online, Retry places the map tab and the activity stays open.
        click(again, DialogInterface.BUTTON_POSITIVE);
        select(home, 0, MapFragment.class);
        assertFalse(home.isFinishing());

        setOnline(false);
        HomeActivity other = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // On a second activity, the negative button exits by finishing it.
        click(dialog(R.string.no_internet), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(other.isFinishing());
    }

    @Test
    public void backAsksBeforeLeaving() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Back shows the exit question instead of finishing at once.
        home.onBackPressed();
        AlertDialog ask = dialog(R.string.dialog_exit);
        click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(dialog(R.string.dialog_exit), DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void aboutTabShowsBundledPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AboutFragment about = (AboutFragment) select(home, R.id.bottomNavAbout, AboutFragment.class);
        // Robolectric's WebView only records the loaded URL, so the page content is checked by
        // reading the asset directly.
        assertEquals("file:///android_asset/about.html", shadowOf(about.binding.webView).getLastLoadedUrl());
        try (InputStream in = home.getAssets().open("about.html")) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("<h2>About Mumbai Rain</h2>"));
            assertTrue(page.contains("rain-gauge stations across Mumbai"));
        }
    }
}
