package app.ui.home;

import com.live.weather.mumbai.screens.home.HomeActivity;

/**
 * Holds only the home activity passed in and adds no behaviour of its own here.
 */
public final class HomeMenuListener implements d.c.a.b.u.e_2.c_2 {
    public final HomeActivity homeActivity;

    public HomeMenuListener(HomeActivity activity) {
        super();
        this.homeActivity = activity;
    }
}
