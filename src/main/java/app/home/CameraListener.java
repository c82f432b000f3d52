package app.home;

import com.google.android.gms.maps.GoogleMap;

/**
 * Keeps the MapFragment whose map it is registered on in onMapReady.
 */
public final class CameraListener implements GoogleMap.a {
    public final MapFragment fragment;

    public CameraListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }
}
