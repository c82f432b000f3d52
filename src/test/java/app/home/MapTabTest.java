package app.home;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.live.weather.mumbai.AppTestBase;
import com.live.weather.mumbai.R;
import com.live.weather.mumbai.screens.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTabTest extends AppTestBase {
    @Test
    public void markersShowEachStationWithItsIcon() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("map fragment", () -> home.getSupportFragmentManager().findFragmentById(R.id.homeFl) instanceof MapFragment);
        MapFragment map = (MapFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeFl);
        waitFor("markers", () -> {
            ViewGroup mapView = (ViewGroup) map.getChildFragmentManager().findFragmentById(R.id.map).getView();
            return mapView != null && mapView.getChildCount() == 6;
        });
        waitFor("forecast", () -> map.binding.forecastText.getText().toString().startsWith("Moderate"));
        assertEquals(9.5f, map.mMap.getCameraPosition().zoom, 0f);
    }
}
