/*
 * Matches a tapped marker to a station of the view model's current list by marker title and
 * station name, then shows that station's detail sheet as a child of the map fragment. Returning
 * true consumes the tap; returning false lets the map run its default marker handling.
 */
package app.home;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.live.weather.mumbai.model.StationArrayItem;

import java.util.List;
import java.util.Objects;

import ui.rain.detail.RainDetailFragment;

/**
 * Keeps the MapFragment whose map it is registered on in onMapReady. A tap on a marker opens the
 * details of the station of that name for the current time frame.
 */
public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final MapFragment fragment;

    public MarkerClickListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        HomeHomeViewModel viewModel = fragment.viewModel;
        List<StationArrayItem> stations = viewModel.getStations();
        // With no list loaded, no sheet opens and the tap is not consumed.
        if (stations != null) {
            for (StationArrayItem station : stations) {
                // Objects.equals tolerates a null name or title; the first station with a matching
                // name wins, so duplicate names always open the earliest one.
                if (Objects.equals(station.getStationName(), marker.getTitle())) {
                    RainDetailFragment detail = new RainDetailFragment(station, viewModel.timeFrame);
                    detail.show(fragment.getChildFragmentManager(), detail.getTag());
                    return true;
                }
            }
        }
        return false;
    }
}
