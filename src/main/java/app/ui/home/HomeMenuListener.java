/*
 * Maps bottom-bar item ids to fragments and swaps the chosen one into the home container through a
 * fragment transaction.
 */
package app.ui.home;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.contact2.ContactFragment;
import app.home.MapFragment;
import app.ui.home.about.AboutFragment;

import com.google.android.material.navigation.NavigationBarView;
import com.live.weather.mumbai.R;
import com.live.weather.mumbai.screens.home.HomeActivity;

/**
 * The bottom bar's listener: each item puts its tab's fragment in homeFl and is selected.
 */
public final class HomeMenuListener implements NavigationBarView.OnItemSelectedListener {
    public final HomeActivity homeActivity;

    public HomeMenuListener(HomeActivity activity) {
        super();
        this.homeActivity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        // Home and Contact build a new fragment on every selection, and any id not listed falls
        // through to About.
        if (id == R.id.bottomNavHome) {
            fragment = new MapFragment();
        } else if (id == R.id.bottomNavNow) {
            // The Now tab keeps one instance, which onIndexChanged refreshes.
            fragment = homeActivity.getFragNow();
        } else if (id == R.id.bottomNavContact) {
            // HomeActivity is passed as the ContactUs callback, so it must implement that
            // interface.
            fragment = new ContactFragment(homeActivity);
        } else {
            fragment = new AboutFragment();
        }
        // replace removes whatever fragment is in homeFl before adding this one; commit schedules
        // the change to run later rather than at once.
        homeActivity.getSupportFragmentManager().beginTransaction().replace(R.id.homeFl, fragment).commit();
        return true;
    }
}
