package app.home;

import androidx.fragment.app.FragmentActivity;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import app.ui.binding.MapBaseBinding;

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
        // The map has to be stored before the first getMap() call below, because every later step
        // reads it through getMap().
        fragment.mMap = it;
        LatLng latLng = new LatLng(19.159438, 73.041047);
        fragment.getMap().moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // Move the camera to the default location at zoom level 13
        fragment.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));
        fragment.getMap().moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // This final position replaces the zoom-13 move above. The camera ends on the same point
        // at zoom 9.5, with tilt 0 and bearing 0.
        CameraPosition cameraPosition = new CameraPosition(latLng, 9.5f, 0.0f, 0.0f);
        fragment.getMap().moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        MapBaseBinding binding = fragment.binding;
        // binding and viewModel are late-initialized. Reaching this code before they are set
        // throws instead of continuing with null.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ToggleSwitch toggleSwitch = binding.toggleSwitch;
        HomeHomeViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        GoogleMap map = fragment.getMap();
        FragmentActivity activity = fragment.requireActivity();
        viewModel.logError("selectedButton");
        String timeFrame = viewModel.timeFrame;
        // Load the selected time frame and mark its toggle position
        int checkedPosition;
        // Only "1" and "3" pick the 1-hour and 3-hour loads. Any other value, including null,
        // falls back to the 15-minute load.
        if (Intrinsics.areEqual(timeFrame, "1")) {
            viewModel.load1Hr(map, activity, binding);
            checkedPosition = 1;
        } else if (Intrinsics.areEqual(timeFrame, "3")) {
            viewModel.load3Hr(map, activity, binding);
            checkedPosition = 2;
        } else {
            viewModel.load15Min(map, activity, binding);
            checkedPosition = 0;
        }
        // Toggle positions are 0 for 15 minutes, 1 for 1 hour and 2 for 3 hours, following the
        // branches above.
        toggleSwitch.setCheckedTogglePosition(checkedPosition);
        // Markers are drawn only after the time-frame load has been started.
        viewModel.displayMarkers(map, activity, binding);
        map.setOnMarkerClickListener(new MarkerClickListener(fragment));
    }
}
