// Stand-in for the Google Maps SDK, written for this app's callers.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
