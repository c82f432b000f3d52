/*
 * Tests the map tab on a real HomeActivity under Robolectric by reading the drawn markers back
 * from the map fragment's view. Each child is an ImageView whose content description is the
 * station title and whose 30-by-30 bitmap's centre colour picks a bucket from COLOURS. Expected
 * frames are strings of title:bucket in view order, compared by waitMarkers. The tests switch
 * frames through the toggle switch, force the no-internet dialog with a refused port or a missing
 * path, and press its buttons to retry or close. The last test feeds hand-made stations to the
 * view model to pin each bucket's amount boundaries.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.network.RetrofitClient;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.live.weather.mumbai.AppTestBase;
import com.live.weather.mumbai.R;
import com.live.weather.mumbai.model.CitiesItem;
import com.live.weather.mumbai.model.FifteenMinResp;
import com.live.weather.mumbai.model.Rain;
import com.live.weather.mumbai.model.RainfallDataItem;
import com.live.weather.mumbai.model.StationArrayItem;
import com.live.weather.mumbai.screens.home.HomeActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import ui.rain.detail.RainDetailFragment;

@RunWith(RobolectricTestRunner.class)
public class MapTabTest extends AppTestBase {
    // Solid colours of rain0..rain4.png; a marker reads as "title:bucket".
    static final List<Integer> COLOURS = List.of(0xFFBDBDBD, 0xFF81D4FA, 0xFF1E88E5, 0xFF283593, 0xFFC62828);
    /**
     * The six stations appear in the same order in every frame. Bandra shows how buckets follow
     * amounts: 7.0 mm in 15 min is bucket 2, 17.5 mm in 1 h is 3, and 47.5 mm in 3 h is 4.
     */
    static final String M15 = "Colaba:0 Dadar:1 Bandra:2 Andheri:3 Borivali:4 Powai:1";
    static final String H1 = "Colaba:0 Dadar:1 Bandra:3 Andheri:4 Borivali:4 Powai:2";
    static final String H3 = "Colaba:0 Dadar:3 Bandra:4 Andheri:4 Borivali:4 Powai:3";

    /**
     * Builds a new activity on each call and waits only for the map fragment to exist, not for its
     * data.
     */
    static MapFragment start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("map tab", () -> home.getSupportFragmentManager().findFragmentById(R.id.homeFl) instanceof MapFragment);
        return (MapFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeFl);
    }

    /** The 15-min frame drawn and its forecast request done, so a later URL change cannot reach it. */
    static MapFragment loaded() {
        MapFragment f = start();
        waitMarkers(f, M15);
        waitFor("forecast", () -> f.binding.forecastText.length() > 0);
        return f;
    }

    static ViewGroup mapView(MapFragment f) {
        // The view of the child fragment with id map; its children are the marker views.
        return (ViewGroup) f.getChildFragmentManager().findFragmentById(R.id.map).getView();
    }

    static String markers(MapFragment f) {
        ViewGroup v = mapView(f);
        StringBuilder b = new StringBuilder();
        // A missing map view yields an empty string instead of throwing, so waitMarkers keeps
        // polling.
        for (int i = 0; v != null && i < v.getChildCount(); i++) {
            ImageView m = (ImageView) v.getChildAt(i);
            Bitmap bm = ((BitmapDrawable) m.getDrawable()).getBitmap();
            // A bitmap of any other size gives colour 0, which COLOURS lacks, so indexOf returns
            // -1 and the marker reads as title:-1.
            int c = bm.getWidth() == 30 && bm.getHeight() == 30 ? bm.getPixel(15, 15) : 0;
            b.append(i > 0 ? " " : "").append(m.getContentDescription()).append(':').append(COLOURS.indexOf(c));
        }
        return b.toString();
    }

    static void waitMarkers(MapFragment f, String expected) {
        try {
            waitFor("markers " + expected, () -> markers(f).equals(expected));
        } catch (AssertionError e) {
            // After a timeout the comparison runs once more as an assertion, so the failure shows
            // the expected and the actual strings.
            assertEquals(expected, markers(f));
        }
    }

    static View marker(MapFragment f, String title) {
        ViewGroup v = mapView(f);
        for (int i = 0; i < v.getChildCount(); i++) {
            if (title.contentEquals(v.getChildAt(i).getContentDescription())) {
                return v.getChildAt(i);
            }
        }
        throw new AssertionError("no marker " + title);
    }

    static void toggle(MapFragment f, int position) {
        // Clicking the toggle's child at that position runs the switch's listener as a real tap
        // would.
        f.binding.toggleSwitch.getChildAt(position).performClick();
    }

    static AlertDialog errorDialog() {
        // Accepts only a showing AlertDialog, then checks its message is the no-internet string
        // and that the loading dialog is no longer shown.
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(d.getContext().getString(R.string.dialog_no_internet),
                ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        assertFalse("loading dialog hidden", HomeActivity.getProgressHelper().dialog.isShowing());
        return d;
    }

    @Test
    public void mapReadyCentresCameraAndDrawsFifteenMinuteMarkers() {
        MapFragment f = start();
        waitMarkers(f, M15);
        // Zoom is compared exactly and the centre to 1e-9, so any change to the camera set in
        // onMapReady has to be mirrored here.
        assertEquals(9.5f, f.mMap.getCameraPosition().zoom, 0f);
        LatLng target = f.mMap.getCameraPosition().target;
        assertEquals(19.159438, target.latitude, 1e-9);
        assertEquals(73.041047, target.longitude, 1e-9);
        // The marker view's tag holds the Marker, whose position is parsed from the station's lat
        // and long strings.
        LatLng bandra = ((Marker) marker(f, "Bandra").getTag()).getPosition();
        assertEquals(19.0596, bandra.latitude, 1e-9);
        assertEquals(72.8295, bandra.longitude, 1e-9);
        Dialog loading = HomeActivity.getProgressHelper().dialog;
        // getShownDialogs keeps dialogs that have since closed, so this proves loading was shown
        // once and then dismissed.
        assertTrue("loading dialog shown", ShadowDialog.getShownDialogs().contains(loading));
        assertFalse("loading dialog dismissed", loading.isShowing());
    }

    @Test
    public void fifteenMinuteLoadShowsServerForecastOrErrorDialog() {
        MapFragment f = start();
        waitFor("forecast", () -> f.binding.forecastText.getText().toString()
                .startsWith("Moderate to heavy rain likely in Mumbai"));
        // A forecast request that fails on the way falls back to the error dialog.
        RetrofitClient.retrofit = new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(c -> {
                    // Both station-list calls of ApiService use this path. The 15-minute markers
                    // still draw while the forecast request throws before reaching the server.
                    if (c.request().url().encodedPath().endsWith("station_list_json.php")) {
                        throw new IOException("dropped");
                    }
                    return c.proceed(c.request());
                }).build())
                .addConverterFactory(GsonConverterFactory.create()).build();
        // A second start makes a new activity and fragment that load through the replaced client;
        // the first fragment had already read its forecast.
        waitMarkers(start(), M15);
        errorDialog();
    }

    @Test
    public void toggleRedrawsFrameAndReusesLoadedFrames() {
        MapFragment f = loaded();
        toggle(f, 1);
        waitMarkers(f, H1);
        assertEquals("1", f.viewModel.timeFrame);
        toggle(f, 2);
        waitMarkers(f, H3);
        // Loaded frames come from the cache: a dead server must not matter.
        useBaseUrl("http://127.0.0.1:1/");
        toggle(f, 0);
        waitMarkers(f, M15);
        toggle(f, 1);
        waitMarkers(f, H1);
        // No AlertDialog appeared, so none of the toggles after the URL change made a failing
        // request.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void markerTapShowsStationAmountForEachFrameAndCloses() {
        MapFragment f = start();
        String[] shown = {"15 Min: 7.0 mm", "1 Hr: 17.5 mm", "3 Hr: 47.5 mm"};
        String[] frames = {M15, H1, H3};
        waitMarkers(f, M15);
        for (int p = 0; p < 3; p++) {
            // Position 0 is already selected after start, so only the later frames are toggled.
            if (p > 0) {
                toggle(f, p);
            }
            waitMarkers(f, frames[p]);
            // The sheet found afterwards is a RainDetailFragment under the map fragment's child
            // manager, which is where MarkerClickListener shows it.
            marker(f, "Bandra").performClick();
            waitFor("details", () -> detail(f) != null && detail(f).getDialog() != null
                    && detail(f).getDialog().isShowing());
            RainDetailFragment d = detail(f);
            Dialog dialog = d.getDialog();
            // The sheet shows the name in one text view and the amount line in the other.
            assertEquals(Set.of("Bandra", shown[p]), Set.of(
                    ((TextView) dialog.findViewById(R.id.bottomMarkerTvStationName)).getText().toString(),
                    ((TextView) dialog.findViewById(R.id.bottomMarkerTvRain)).getText().toString()));
            dialog.findViewById(R.id.bottomMarkerIvClose).performClick();
            // Both the fragment's removal and the dialog's hiding are awaited, so the next round
            // cannot find a stale sheet.
            waitFor("details closed", () -> detail(f) == null && !dialog.isShowing());
        }
    }

    /**
     * Returns the first RainDetailFragment among the map fragment's children, or null when none is
     * attached.
     */
    static RainDetailFragment detail(MapFragment f) {
        for (Fragment x : f.getChildFragmentManager().getFragments()) {
            if (x instanceof RainDetailFragment) {
                return (RainDetailFragment) x;
            }
        }
        return null;
    }

    @Test
    public void requestErrorsShowDialogAndRetryLoadsTheFrame() {
        // A refused connection, then a failure code, each show the dialog.
        useBaseUrl("http://127.0.0.1:1/");
        MapFragment f = start();
        AlertDialog refused = errorDialog();
        useBaseUrl(server.baseUrl() + "missing/");
        // The URL is changed before Retry is pressed, so the retried request already goes to the
        // missing path.
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for a different latest dialog keeps errorDialog from returning the first,
        // already-handled one.
        waitFor("second error", () -> ShadowDialog.getLatestDialog() != refused);
        AlertDialog d = errorDialog();
        useBaseUrl(server.baseUrl());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitMarkers(f, M15);
    }

    @Test
    public void errorDialogRetriesFailedFrameAndCloseOnlyDismisses() {
        MapFragment f = loaded();
        // 1 h fails, Retry reloads 1 h (not 15 min).
        useBaseUrl(server.baseUrl() + "missing/");
        toggle(f, 1);
        AlertDialog d = errorDialog();
        useBaseUrl(server.baseUrl());
        // Only the H1 string, not M15, proves the retry reloaded the failed 1-hour frame.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitMarkers(f, H1);
        // 3 h fails, Close only dismisses; the failure is not cached, so 3 h is fetched again.
        useBaseUrl(server.baseUrl() + "missing/");
        toggle(f, 2);
        AlertDialog closed = errorDialog();
        // The negative button is Close.
        closed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("dialog closed", () -> !closed.isShowing());
        toggle(f, 2);
        d = errorDialog();
        useBaseUrl(server.baseUrl());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitMarkers(f, H3);
        // Close started no load: error dialogs for 1 h, 3 h and 3 h again only.
        assertEquals(3, ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof AlertDialog).count());
    }

    @Test
    public void iconBucketsFollowAmountBoundaries() {
        MapFragment f = start();
        waitMarkers(f, M15);
        // Upper bounds are inclusive: 5 is bucket 1 and 5.01 is 2; 10 is 2 and 10.5 is 3; 20 is 3
        // and 20.01 is 4. Zero, negatives, text and null all fall to 0.
        String[] amounts = {"0", "-1", "0.1", "5", "5.01", "10", "10.5", "20", "20.01", "abc", null};
        List<StationArrayItem> stations = new ArrayList<>();
        for (String a : amounts) {
            // All stations share one position, so only the icon colour tells them apart; only the
            // first Rain value varies.
            stations.add(new StationArrayItem("s" + a, "19.0", "72.8", new Rain(a, "99", null)));
        }
        // Stations without a position get no marker; the later ones still do.
        stations.add(3, new StationArrayItem("noLat", null, "72.8", new Rain("1", "1", null)));
        // Inserted at 3 and then at 5 of the grown list, the unplaced stations sit between s0.1
        // and s5 and between s5 and s5.01. The expected string skips both.
        stations.add(5, new StationArrayItem("noLong", "19.0", null, new Rain("1", "1", null)));
        // The 15-minute data is replaced directly, without the network; with the frame still at 15
        // min, displayMarkers draws from it.
        f.viewModel.setFifteenMin(new FifteenMinResp(List.of(new RainfallDataItem("2024-07-15 09:45:00",
                List.of(new CitiesItem("Mumbai", stations, "1"))))));
        f.viewModel.displayMarkers(f.mMap, f.requireActivity(), f.binding);
        // Titles come from string concatenation, so the null amount gives snull.
        waitMarkers(f, "s0:0 s-1:0 s0.1:1 s5:1 s5.01:2 s10:2 s10.5:3 s20:3 s20.01:4 sabc:0 snull:0");
    }
}
