// Stand-in for the Google Maps SDK, written for this app's callers.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/** A camera change; a NaN zoom keeps the current zoom, a whole position replaces the camera. */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final CameraPosition position;

    CameraUpdate(LatLng target, float zoom, CameraPosition position) {
        this.target = target;
        this.zoom = zoom;
        this.position = position;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        float newZoom = Float.isNaN(zoom) ? current.zoom : zoom;
        return new CameraPosition(target, newZoom, current.tilt, current.bearing);
    }
}
