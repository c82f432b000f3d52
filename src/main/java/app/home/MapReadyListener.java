package app.home;

import androidx.fragment.app.FragmentActivity;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import app.ui.binding.MapBaseBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs when the map is available. It stores the map on the fragment, moves the camera to the
 * default point, loads the selected time frame, draws the markers and then registers the marker
 * click listener.
 */
public final class MapReadyListener implements OnMapReadyCallback {
    public final MapFragment fragment;

    public MapReadyListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onMapReady(GoogleMap it) {
        MapFragment this$0 = this.fragment;
        int i = MapFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Intrinsics.checkNotNullParameter(it, "<set-?>");
        // The map has to be stored before the first getMap() call below, because every later step
        // reads it through getMap().
        this$0.mMap = it;
        LatLng latLng = new LatLng(19.159438, 73.041047);
        this$0.getMap().moveCamera(CameraUpdateFactory.newLatLng(latLng));
        GoogleMap map = this$0.getMap();
        Objects.requireNonNull(latLng, "latLng must not be null");
        // Move the camera to the default location at zoom level 13
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
        this$0.getMap().moveCamera(CameraUpdateFactory.newLatLng(latLng));
        Objects.requireNonNull(latLng, "location must not be null.");
        // This final position replaces the zoom-13 move above. The camera ends on the same point
        // at zoom 9.5, with tilt 0 and bearing 0.
        CameraPosition cameraPosition = new CameraPosition(latLng, 9.5f, 0.0f, 0.0f);
        GoogleMap map2 = this$0.getMap();
        Objects.requireNonNull(cameraPosition, "cameraPosition must not be null");
        map2.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        MapBaseBinding mapBaseBinding = this$0.binding;
        // binding and viewModel are late-initialized. Reaching this code before they are set
        // throws instead of continuing with null.
        if (mapBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToggleSwitch toggleSwitch = mapBaseBinding.toggleSwitch;
        HomeHomeViewModel homeHomeViewModel = this$0.viewModel;
        if (homeHomeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        GoogleMap map3 = this$0.getMap();
        FragmentActivity requireActivity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        MapBaseBinding mapBaseBinding2 = this$0.binding;
        if (mapBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNullParameter(map3, "mMap");
        Intrinsics.checkNotNullParameter(requireActivity, "mActivity");
        Intrinsics.checkNotNullParameter(mapBaseBinding2, "binding");
        homeHomeViewModel.logError("selectedButton");
        String timeFrame = homeHomeViewModel.timeFrame;
        // Load the selected time frame and mark its toggle position
        int checkedPosition;
        // Only "1" and "3" pick the 1-hour and 3-hour loads. Any other value, including null,
        // falls back to the 15-minute load.
        if (Intrinsics.areEqual(timeFrame, "1")) {
            homeHomeViewModel.load1Hr(map3, requireActivity, mapBaseBinding2);
            checkedPosition = 1;
        } else if (Intrinsics.areEqual(timeFrame, "3")) {
            homeHomeViewModel.load3Hr(map3, requireActivity, mapBaseBinding2);
            checkedPosition = 2;
        } else {
            homeHomeViewModel.load15Min(map3, requireActivity, mapBaseBinding2);
            checkedPosition = 0;
        }
        // Toggle positions are 0 for 15 minutes, 1 for 1 hour and 2 for 3 hours, following the
        // branches above.
        toggleSwitch.setCheckedTogglePosition(checkedPosition);
        HomeHomeViewModel homeHomeViewModel2 = this$0.viewModel;
        if (homeHomeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        GoogleMap map4 = this$0.getMap();
        FragmentActivity requireActivity2 = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
        MapBaseBinding mapBaseBinding3 = this$0.binding;
        if (mapBaseBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Markers are drawn only after the time-frame load has been started.
        homeHomeViewModel2.displayMarkers(map4, requireActivity2, mapBaseBinding3);
        GoogleMap map5 = this$0.getMap();
        MarkerClickListener markerClickListener = new MarkerClickListener(this$0);
        map5.setOnMarkerClickListener(markerClickListener);
    }
}
