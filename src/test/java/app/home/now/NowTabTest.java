/*
 * Robolectric tests of the Now tab: start() opens HomeActivity and waits for the map tab to finish
 * loading, then openTab() switches the bottom navigation to Now. The tests check readings, the
 * chart and its x labels, the error dialogs with their Retry and Close buttons, and the station
 * picker, all against the weather server that AppTestBase runs. The tests share static state with
 * the app: HomeActivity.selectedStationIndex, HomeActivity.lastUpdatedTime and
 * RetrofitClient.retrofit. AppTestBase resets the base URL, the index and connectivity before each
 * test. start() must run before openTab(), and openTab() before anything that reads now.
 */
package app.home.now;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MapFragment;
import app.live.weather.rain.ui.home.now.retry.StationSelectDialogFragment;
import app.network.RetrofitClient;
import app.ui.item.ItemViewHolder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.live.weather.mumbai.AppTestBase;
import com.live.weather.mumbai.R;
import com.live.weather.mumbai.screens.home.HomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Semaphore;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class NowTabTest extends AppTestBase {
    private HomeActivity home;
    /**
     * Set only by openTab. It stays null until then, so every helper that touches now.binding or
     * now.viewModel needs openTab first.
     */
    private NowFragment now;

    /** Opens the app and waits until the map tab has loaded (it sets lastUpdatedTime). */
    private void start() {
        // lastUpdatedTime is static and keeps the previous test's value, so without this reset the
        // map-load wait below could pass at once, before this activity has loaded anything.
        HomeActivity.lastUpdatedTime = "";
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("map tab", () -> home.getSupportFragmentManager().findFragmentById(R.id.homeFl) instanceof MapFragment);
        MapFragment map = (MapFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeFl);
        // Both the timestamp and the forecast text must be filled in, so the tab switch that
        // follows starts from a finished map load rather than one still in flight.
        waitFor("map load", () -> !HomeActivity.lastUpdatedTime.isEmpty() && map.binding.forecastText.length() > 0);
    }

    private void openTab() {
        home.binding.bottomNav.setSelectedItemId(R.id.bottomNavNow);
        // The wait compares against home.fragNow itself, because the activity reuses one
        // NowFragment each time; HomeScreenTest asserts the same instance.
        waitFor("now tab", () -> home.getSupportFragmentManager().findFragmentById(R.id.homeFl) == home.fragNow);
        now = home.fragNow;
    }

    private void waitForStation(String name) {
        // contentEquals compares the CharSequence from getText directly, so no toString is needed
        // inside the polled condition.
        waitFor(name, () -> name.contentEquals(now.binding.stationName.getText()));
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Parses the given time on one fixed day and reformats it with the pattern, so expected labels
     * follow the JVM's locale and time zone. Both steps use the default zone, so the clock time
     * survives unchanged: 09:45:00 with "hh:mm aa" gives 09:45 AM in an English locale.
     */
    private static String label(String time, String pattern) throws Exception {
        return new SimpleDateFormat(pattern).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-07-15 " + time));
    }

    /**
     * Waits for the newest dialog to be a showing AlertDialog and checks its message. It also
     * checks that the loading dialog is already hidden, so an error never sits on top of the
     * spinner. The dialog is returned so callers can press Retry or Close.
     */
    private AlertDialog errorDialog(int message) {
        waitFor("error dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(message), text(d.findViewById(android.R.id.message)));
        assertFalse(HomeActivity.getProgressHelper().dialog.isShowing());
        return d;
    }

    @Test
    public void readingsNowShowSelectedStationAfterLoading() throws Exception {
        start();
        // Hold the requests so the loading state can be seen.
        Semaphore gate = new Semaphore(0);
        // Installs a client with a blocking interceptor on the same server. Because useBaseUrl
        // nulls RetrofitClient.retrofit and the app keeps whichever instance it finds, this one is
        // used for the tab's requests.
        RetrofitClient.retrofit = new Retrofit.Builder().baseUrl(server.baseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(c -> {
                    // This blocks OkHttp's worker thread, not the main thread, so waitFor can
                    // still run the main looper and see the loading dialog appear.
                    gate.acquireUninterruptibly();
                    return c.proceed(c.request());
                }).build())
                .addConverterFactory(GsonConverterFactory.create()).build();
        // The index is set before the tab opens, so the first load is for station 1, which the
        // picker lists as Dadar.
        HomeActivity.selectedStationIndex = 1;
        openTab();
        waitFor("loading dialog", () -> HomeActivity.getProgressHelper().dialog.isShowing());
        // Ninety-nine permits let through this request and every later one in the test, including
        // those made when the tab is reopened. Releasing fewer permits than requests would leave
        // one blocked and a later wait would time out.
        gate.release(99);
        waitForStation("Dadar");
        assertFalse(HomeActivity.getProgressHelper().dialog.isShowing());
        // The details line is the station name, a newline, then the latest reading's time, which
        // is 09:45 in the expected label.
        assertEquals("Dadar\n" + label("09:45:00", "dd-MMM-yyyy hh:mm aa"), text(now.binding.stationDetails));
        assertEquals("2.5", text(now.binding.rain15MinText));
        assertEquals("4.5", text(now.binding.rain1HrText));
        assertEquals("41.5", text(now.binding.rain24HrText));
        // These two pairs name Borivali while Dadar is selected, so they reflect all stations
        // rather than the selected one. The same 24.0 and 542.0 appear as Borivali's own readings
        // in the picker test.
        assertEquals("24.0 mm", text(now.binding.currentPast15MinRainText));
        assertEquals("Borivali", text(now.binding.currentPast15MinStnText));
        assertEquals("542.0 mm", text(now.binding.totalPast24HourRainText));
        assertEquals("Borivali", text(now.binding.totalPast24HourStnText));
        // The date line follows the device clock, not the day of the readings.
        assertEquals(new SimpleDateFormat("EEEE, dd MMM yyyy").format(new Date()), text(now.binding.dateText));
        // Leaving the tab takes its observer away with its view; coming back shows the readings again.
        home.binding.bottomNav.setSelectedItemId(R.id.bottomNavHome);
        // The observer is removed once the fragment's view is destroyed. Reopening the tab must
        // register a new one, which the station-name wait below proves.
        waitFor("observer gone", () -> !now.viewModel.stationLiveData.hasObservers());
        openTab();
        waitForStation("Dadar");
    }

    @Test
    public void chartShowsNewest20ReadingsOldestFirst() throws Exception {
        start();
        // Index 4 is Borivali in the picker's order.
        HomeActivity.selectedStationIndex = 4;
        openTab();
        LineChart chart = now.binding.fragHomeNowLineChart;
        // Chart data arrives from a background request, so the test polls until setData has run.
        waitFor("chart", () -> chart.getData() != null);
        // Data set 0 holds each reading and data set 1 holds the running total. The label asserts
        // pin that order.
        ILineDataSet rain = chart.getData().getDataSetByIndex(0);
        ILineDataSet total = chart.getData().getDataSetByIndex(1);
        assertEquals("Rainfall", rain.getLabel());
        assertEquals("Total Rainfall", total.getLabel());
        assertEquals(20, rain.getEntryCount());
        assertEquals(20, total.getEntryCount());
        // Borivali has 40 readings: the window is readings 21..40.
        assertEquals(12.5f, rain.getEntryForIndex(0).getY(), 0f);
        assertEquals(8.0f, rain.getEntryForIndex(1).getY(), 0f);
        assertEquals(24.0f, rain.getEntryForIndex(19).getY(), 0f);
        assertEquals(250.0f, total.getEntryForIndex(0).getY(), 0.01f);
        assertEquals(542.0f, total.getEntryForIndex(19).getY(), 0.01f);
        // The x values are positions within the window, 0 to 19, not reading numbers 21 to 40. The
        // label formatter therefore indexes the windowed list.
        assertEquals(19f, total.getEntryForIndex(19).getX(), 0f);
        assertEquals(19f, rain.getEntryForIndex(19).getX(), 0f);
        // x 0 and x 19 map to the first and last readings of the window, at 05:00 and 09:45.
        assertEquals(label("05:00:00", "ddMMM hh:mmaa"), chart.getXAxis().getValueFormatter().getFormattedValue(0f, chart.getXAxis()));
        assertEquals(label("09:45:00", "ddMMM hh:mmaa"), chart.getXAxis().getValueFormatter().getFormattedValue(19f, chart.getXAxis()));
    }

    @Test
    public void chartWindowLabelsAndEmptyStation() throws Exception {
        start();
        // Powai (index 5) has only 8 readings, fewer than the 20-reading window, so every one of
        // them is charted.
        HomeActivity.selectedStationIndex = 5;
        openTab();
        LineChart chart = now.binding.fragHomeNowLineChart;
        waitFor("Powai chart", () -> chart.getData() != null);
        ILineDataSet total = chart.getData().getDataSetByIndex(1);
        assertEquals(8, total.getEntryCount());
        assertEquals(1.0f, total.getEntryForIndex(0).getY(), 0f);
        assertEquals(14.5f, total.getEntryForIndex(7).getY(), 0f);
        // The label index is the value truncated; outside the list there is no label.
        NowHomeViewModel.DateLabelFormatter f = now.viewModel.new DateLabelFormatter();
        assertEquals(label("08:00:00", "ddMMM hh:mmaa"), f.getFormattedValue(0f, null));
        // 6.9 truncates to index 6, Powai's seventh reading, at 09:30. Index 0 is its first, at
        // 08:00.
        assertEquals(label("09:30:00", "ddMMM hh:mmaa"), f.getFormattedValue(6.9f, null));
        // 8 is one past Powai's last index (7), and -1 is before the first, so both give empty
        // text.
        assertEquals("", f.getFormattedValue(8f, null));
        assertEquals("", f.getFormattedValue(-1f, null));
        // Colaba's zero readings still make a chart, replacing Powai's.
        HomeActivity.selectedStationIndex = 0;
        home.onIndexChanged(0);
        // LineData counts entries over both sets, so 40 means 20 per set for Colaba. Powai's 8 + 8
        // = 16 cannot match, which separates the new chart from the old one.
        waitFor("Colaba chart", () -> chart.getData() != null && chart.getData().getEntryCount() == 40);
        assertEquals(0f, chart.getData().getDataSetByIndex(1).getEntryForIndex(19).getY(), 0f);
        assertEquals(label("09:45:00", "ddMMM hh:mmaa"), f.getFormattedValue(19f, null));
        // A station without readings empties the chart.
        NowHomeViewModel vm = now.viewModel;
        // Kotlin's launch is called from Java with the context and start mode given explicitly.
        // The fetch runs on the view model's own scope for station id "999", for which the chart
        // is expected to end up empty.
        BuildersKt.launch(vm, vm.getCoroutineContext(), CoroutineStart.DEFAULT, new GraphByStationIdFetch("999", vm, now.binding, null));
        waitFor("empty chart", () -> chart.getData() == null);
        // Emptying the chart also empties the formatter's label list, so even x 0 has no label.
        assertEquals("", f.getFormattedValue(0f, null));
        // A request that fails on the way is logged, and the chart keeps what it showed.
        home.onIndexChanged(0);
        // Colaba's chart is reloaded first so the failed request below has something visible to
        // keep.
        waitFor("Colaba chart again", () -> chart.getData() != null);
        // Nothing listens on that loopback port, so the connection is refused. The log message
        // asserted below starts with ConnectException.
        useBaseUrl("http://127.0.0.1:1/");
        HomeActivity.selectedStationIndex = 4;
        home.onIndexChanged(4);
        waitFor("failure logged", () -> ShadowLog.getLogsForTag("NowVM").stream()
                .anyMatch(log -> log.msg.startsWith("getGraphByStationId: java.net.ConnectException")));
        // Colaba's last total (0) is still in place, so the failure neither cleared the chart nor
        // swapped in Powai's data.
        assertEquals(0f, chart.getData().getDataSetByIndex(1).getEntryForIndex(19).getY(), 0f);
    }

    @Test
    public void offlineShowsNoInternetAndRetryLoads() {
        start();
        // Connectivity is turned off before the tab opens, so the tab's own check finds no
        // internet and shows the dialog instead of requesting.
        setOnline(false);
        openTab();
        AlertDialog d = errorDialog(R.string.no_internet);
        // Going back online before pressing Retry lets the retried load succeed. It lands on
        // Colaba because AppTestBase set index 0.
        setOnline(true);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStation("Colaba");
        assertFalse(d.isShowing());
    }

    @Test
    public void requestErrorsSaySomethingWentWrongAndCloseOnlyDismisses() {
        start();
        // A refused connection is told like a failure code, and Retry asks again.
        useBaseUrl("http://127.0.0.1:1/");
        openTab();
        AlertDialog refused = errorDialog(R.string.something_went_wrong);
        // The retry now reaches the server but still fails on this path. A refused connection and
        // a failed response must both show the same message.
        useBaseUrl(server.baseUrl() + "missing/");
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a new dialog instance, so errorDialog cannot accept the first one while it is
        // still the latest.
        waitFor("second error", () -> ShadowDialog.getLatestDialog() != refused);
        AlertDialog d = errorDialog(R.string.something_went_wrong);
        // Close only dismisses: no new dialog follows, no stations were stored, and the station
        // name stays blank.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor("closed", () -> !d.isShowing());
        assertEquals(d, ShadowDialog.getLatestDialog());
        assertNull(now.viewModel.stations);
        assertEquals("", text(now.binding.stationName));
    }

    /**
     * Tapping the station name opens the picker as a dialog fragment. It is taken as the newest
     * fragment in the manager's list.
     */
    private StationSelectDialogFragment openPicker() {
        now.binding.stationName.performClick();
        waitFor("picker", () -> {
            List<Fragment> fs = home.getSupportFragmentManager().getFragments();
            return fs.get(fs.size() - 1) instanceof StationSelectDialogFragment;
        });
        List<Fragment> fs = home.getSupportFragmentManager().getFragments();
        return (StationSelectDialogFragment) fs.get(fs.size() - 1);
    }

    /** Scrolls the row into view: the list shows five rows at a time. */
    private static ItemViewHolder row(StationSelectDialogFragment p, int i) {
        RecyclerView list = p.binding.stationList;
        // RecyclerView binds only rows on screen, so an off-screen row has no view holder until it
        // is scrolled to.
        list.scrollToPosition(i);
        waitFor("row " + i, () -> list.findViewHolderForAdapterPosition(i) != null);
        return (ItemViewHolder) list.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void pickingStationShowsItsReadings() {
        start();
        openTab();
        waitForStation("Colaba");
        StationSelectDialogFragment p = openPicker();
        String[] names = {"Colaba", "Dadar", "Bandra", "Andheri", "Borivali", "Powai"};
        // The picker's order matches selectedStationIndex as used above: 0 Colaba, 1 Dadar, 4
        // Borivali, 5 Powai.
        assertEquals(names.length, p.binding.stationList.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(p, i).textView));
        }
        // Close keeps the station.
        row(p, 2).itemView.performClick();
        p.binding.closeButton.performClick();
        waitFor("picker closed", () -> !p.isAdded());
        assertEquals(0, HomeActivity.selectedStationIndex);
        assertEquals("Colaba", text(now.binding.stationName));
        // Submit switches to the picked one.
        StationSelectDialogFragment q = openPicker();
        // Submit applies row 4, setting the index to 4 and reloading for Borivali. The picker is
        // removed afterwards.
        row(q, 4).itemView.performClick();
        q.binding.submitButton.performClick();
        waitForStation("Borivali");
        waitFor("picker closed", () -> !q.isAdded());
        assertEquals(4, HomeActivity.selectedStationIndex);
        // Borivali's 15-minute and 24-hour values match the last rain and total entries of its
        // chart: 24.0 and 542.0.
        assertEquals("24.0", text(now.binding.rain15MinText));
        assertEquals("542.0", text(now.binding.rain24HrText));
    }
}
