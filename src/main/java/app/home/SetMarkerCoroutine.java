/*
 * Adds one station marker to the map as a coroutine body, using the captured position, bitmap and
 * station name. create copies the four captured values into a new instance, and invoke runs that
 * copy's body with Unit, so the result is the marker returned by addMarker.
 */
package app.home;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.live.weather.mumbai.model.StationArrayItem;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.live.weather.mumbai.screens.home.home.HomeHomeViewModel$setMarker$2", f = "HomeHomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetMarkerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap icon;
    public final LatLng position;
    public final StationArrayItem station;
    public final GoogleMap map;

    public SetMarkerCoroutine(StationArrayItem stationArrayItem, LatLng latLng, Bitmap bitmap, GoogleMap map, Continuation<? super SetMarkerCoroutine> completion) {
        super(2, (Continuation) completion);
        this.station = stationArrayItem;
        this.position = latLng;
        this.icon = bitmap;
        this.map = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetMarkerCoroutine(this.station, this.position, this.icon, this.map, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SetMarkerCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MarkerOptions markerOptions = new MarkerOptions();
        // A null position skips all icon work and ends in an IllegalArgumentException, so no
        // marker is added.
        if (this.position != null) {
            markerOptions.position(this.position);
            // A null bitmap fails here with a NullPointerException carrying this message, rather
            // than inside the factory.
            Objects.requireNonNull(this.icon, "image must not be null");
            // Wrap the bitmap into a marker icon through the maps factory
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(this.icon);
            markerOptions.icon(descriptor);
            // The title is taken from the station's name; a null station fails here with a
            // NullPointerException.
            markerOptions.title(this.station.getStationName());
            // Returns the marker object from addMarker as the coroutine's result, so the caller
            // can keep or remove it.
            return this.map.addMarker(markerOptions);
        }
        throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
}
