package app.home;

import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.live.weather.mumbai.model.StationArrayItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.live.weather.mumbai.screens.home.home.HomeHomeViewModel$setMarker$2", f = "HomeHomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetMarkerCoroutine extends SuspendLambda implements Function2 {
    public final Bitmap $icon;
    public final LatLng $position;
    public final StationArrayItem $station;
    public final GoogleMap this$0;

    // Captures station, position, icon and map. create() rebuilds the coroutine with these same
    // values for each continuation.
    public SetMarkerCoroutine(StationArrayItem stationArrayItem, LatLng latLng, Bitmap bitmap, GoogleMap map, Continuation<? super SetMarkerCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$station = stationArrayItem;
        this.$position = latLng;
        this.$icon = bitmap;
        this.this$0 = map;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SetMarkerCoroutine(this.$station, this.$position, this.$icon, this.this$0, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SetMarkerCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        d.c.a.b.a.s0(obj);
        String stationName = this.$station.getStationName();
        if (stationName != null) {
            e.s.e_2.x(stationName).toString();
        }
        LatLng latLng = this.$position;
        Bitmap bitmap = this.$icon;
        GoogleMap map = this.this$0;
        MarkerOptions markerOptions = new MarkerOptions();
        // A null position ends in IllegalArgumentException before any icon is created or any
        // marker is added.
        if (latLng != null) {
            markerOptions.e = latLng;
            d.c.a.a.a.a.c(bitmap, "image must not be null");
            // Wrap the bitmap into a marker icon through the maps factory
            BitmapDescriptor icon;
            try {
                // The descriptor factory is read from a static field. It has to be set before any
                // marker is built here.
                d.c.a.a.e.c.f_2 factory = d.c.a.a.a.a.e;
                d.c.a.a.a.a.c(factory, "IBitmapDescriptorFactory is not initialized");
                IObjectWrapper wrapper = factory.G(bitmap);
                icon = new BitmapDescriptor(wrapper);
            } catch (RemoteException e) {
                // A remote failure while wrapping the bitmap is rethrown unchecked, and no marker
                // is added.
                throw new RuntimeRemoteException(e);
            }
            markerOptions.h = icon;
            // The title is the station name as returned, which may be null.
            markerOptions.f = this.$station.getStationName();
            return map.addMarker(markerOptions);
        }
        throw new IllegalArgumentException("latlng cannot be null - a position is required.");
    }
}
