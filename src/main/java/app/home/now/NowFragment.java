/*
 * Shows current rainfall for one station and the highest readings across stations, with a chart of
 * the station's recent values. onCreate fetches a view model from the activity's provider,
 * onCreateView inflates the binding, and onViewCreated sets up the chart, requests the station
 * list and registers StationResultObserver on stationLiveData. When a successful response arrives,
 * the observer stores the stations in the view model and calls setSelectedData. setSelectedData
 * fills the text views from the station at HomeActivity.selectedStationIndex and from the first
 * max-rainfall entry, then launches a coroutine that fetches graph data for that station. Each
 * step reads viewModel and binding again and throws UninitializedPropertyAccessException if either
 * was never set.
 */
package app.home.now;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.WeatherNowBaseBinding;
import app.network.GenericResponse;

import com.live.weather.mumbai.R;
import com.live.weather.mumbai.model.MaxRainfallLocationItem;
import com.live.weather.mumbai.model.StationDataItem;
import com.live.weather.mumbai.model.StationResp;
import com.live.weather.mumbai.screens.home.HomeActivity;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NowFragment extends Fragment {
  public static final int SELECTED_INDEX = 0;
  /**
   * Set in onCreateView and read by every later step. A null value throws
   * UninitializedPropertyAccessException naming "binding".
   */
  public WeatherNowBaseBinding binding;
  /**
   * Comes from the activity-scoped ViewModelProvider, so any fragment of the same activity that
   * asks for NowHomeViewModel gets this instance. RetryDialogListener, ShowDialogClickListener and
   * StationResultObserver read it through this field.
   */
  public NowHomeViewModel viewModel;

  @Override // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // attachToParent is false because the fragment manager attaches the returned root view itself.
    WeatherNowBaseBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.frag_home_now, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
    this.binding = inflate;
    // A null binding already fails the check above with a NullPointerException, so in practice
    // this branch returns the root.
    if (inflate != null) {
      View view = inflate.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      return view;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    // viewModel must have been set by onCreate before the view is created, or this throws.
    NowHomeViewModel nowHomeViewModel = this.viewModel;
    if (nowHomeViewModel != null) {
      WeatherNowBaseBinding weatherNowBaseBinding = this.binding;
      if (weatherNowBaseBinding != null) {
        Intrinsics.checkNotNullParameter(weatherNowBaseBinding, "binding");
        // The chart is display-only: grid lines, the right axis, the description and every touch,
        // drag, scale and zoom gesture are turned off, while the legend stays visible.
        weatherNowBaseBinding.fragHomeNowLineChart.getXAxis().setDrawGridLines(false);
        weatherNowBaseBinding.fragHomeNowLineChart.getAxisLeft().setDrawGridLines(false);
        weatherNowBaseBinding.fragHomeNowLineChart.getAxisRight().setEnabled(false);
        weatherNowBaseBinding.fragHomeNowLineChart.getLegend().setEnabled(true);
        weatherNowBaseBinding.fragHomeNowLineChart.getDescription().setEnabled(false);
        weatherNowBaseBinding.fragHomeNowLineChart.setDoubleTapToZoomEnabled(false);
        weatherNowBaseBinding.fragHomeNowLineChart.setTouchEnabled(false);
        weatherNowBaseBinding.fragHomeNowLineChart.setScaleEnabled(false);
        weatherNowBaseBinding.fragHomeNowLineChart.setDragEnabled(false);
        weatherNowBaseBinding.fragHomeNowLineChart.setPinchZoom(false);
        XAxis xAxis = weatherNowBaseBinding.fragHomeNowLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With force set to false the count is a target of about 20 labels, not an exact number.
        xAxis.setLabelCount(20, false);
        xAxis.setGranularityEnabled(true);
        // DateLabelFormatter is an inner class of NowHomeViewModel, so it is created on this
        // fragment's view model instance.
        xAxis.setValueFormatter(nowHomeViewModel.new DateLabelFormatter());
        // Vertical labels leave room for many date labels under the chart, and avoiding first/last
        // clipping keeps the edge labels inside the chart bounds.
        xAxis.setLabelRotationAngle(90.0f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        YAxis axisLeft = weatherNowBaseBinding.fragHomeNowLineChart.getAxisLeft();
        // Both y axes start at 0.
        axisLeft.setAxisMinimum(0.0f);
        YAxis axisRight = weatherNowBaseBinding.fragHomeNowLineChart.getAxisRight();
        axisRight.setAxisMinimum(0.0f);
        NowHomeViewModel nowHomeViewModel2 = this.viewModel;
        if (nowHomeViewModel2 != null) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            // This starts the load, and results come back through stationLiveData. The observer is
            // registered afterwards, but LiveData delivers its latest value once the owner is
            // active, so a value posted in between is not lost.
            nowHomeViewModel2.getStationList(activity);
            NowHomeViewModel nowHomeViewModel3 = this.viewModel;
            if (nowHomeViewModel3 != null) {
                // The view is the lifecycle owner, so this observer goes away with the view: a
                // result that arrives after the tab is left no longer reaches a detached fragment.
                nowHomeViewModel3.stationLiveData.observe(getViewLifecycleOwner(), new StationResultObserver(this));
                WeatherNowBaseBinding weatherNowBaseBinding2 = this.binding;
                if (weatherNowBaseBinding2 != null) {
                    TextView textView = weatherNowBaseBinding2.dateText;
                    Date date = new Date();
                    // The date comes from the device clock in the default locale, shown as the
                    // full weekday name, a two-digit day, the short month name and a four-digit
                    // year.
                    textView.setText(new SimpleDateFormat("EEEE, dd MMM yyyy").format(Long.valueOf(date.getTime())).toString());
                    WeatherNowBaseBinding weatherNowBaseBinding3 = this.binding;
                    if (weatherNowBaseBinding3 != null) {
                        // Tapping the station name opens the station picker.
                        weatherNowBaseBinding3.stationName.setOnClickListener(new ShowDialogClickListener(this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    throw null;
  }

  @SuppressLint("SetTextI18n")
  public final void setSelectedData() {
    StationDataItem stationDataItem;
    NowHomeViewModel nowHomeViewModel = this.viewModel;
    if (nowHomeViewModel != null) {
      List<StationDataItem> list = nowHomeViewModel.stations;
      // A null list leaves the item null, and checkNotNull below then throws a
      // NullPointerException.
      if (list == null) {
        stationDataItem = null;
      } else {
        // selectedStationIndex is a static on HomeActivity. An index outside the list throws
        // IndexOutOfBoundsException.
        stationDataItem = list.get(HomeActivity.selectedStationIndex);
      }
      Intrinsics.checkNotNull(stationDataItem);
      // Logs the index and the whole item as JSON at error level under the tag "NowHome".
      String message = "setSelectedData: " + HomeActivity.selectedStationIndex + "; " + new Gson().toJson(stationDataItem);
      Log.e("NowHome", message);
      WeatherNowBaseBinding weatherNowBaseBinding = this.binding;
      if (weatherNowBaseBinding != null) {
        // The title takes the name as given, while the details text below uses a trimmed copy and
        // throws if the name is null.
        weatherNowBaseBinding.stationName.setText(stationDataItem.getStationName());
        WeatherNowBaseBinding weatherNowBaseBinding2 = this.binding;
        if (weatherNowBaseBinding2 != null) {
          TextView textView = weatherNowBaseBinding2.stationDetails;
          StringBuilder sb = new StringBuilder();
          String stationName = stationDataItem.getStationName();
          Intrinsics.checkNotNull(stationName);
          sb.append(StringsKt.trim((CharSequence) stationName).toString());
          // The newline splits the details into two lines: the station name, then the last update
          // time.
          sb.append('\n');
          // lastUpdatedTime must be non-null. It is read as "yyy-MM-dd HH:mm:ss" and shown as
          // "dd-MMM-yyyy hh:mm aa", so a time of 13:45:00 appears as 01:45 PM.
          String str = HomeActivity.lastUpdatedTime;
          Intrinsics.checkNotNullParameter(str, "strGiven");
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
          SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");
          // Both formatters use the device's default locale, so the month abbreviation and the
          // AM/PM marker follow that locale.
          try {
            Date date = simpleDateFormat.parse(str);
            // This check is inside the try, so its exception would also be caught and leave str
            // unformatted.
            Intrinsics.checkNotNull(date);
            String formatted = simpleDateFormat2.format(date);
            str = formatted;
          } catch (Exception ignored) {
            // keep the unformatted value
          }
          sb.append(str);
          textView.setText(sb.toString());
          WeatherNowBaseBinding weatherNowBaseBinding3 = this.binding;
          if (weatherNowBaseBinding3 != null) {
            // The three station rain values are shown exactly as received, with no trimming and no
            // unit suffix.
            weatherNowBaseBinding3.rain15MinText.setText(stationDataItem.getJsonMember15minRain());
            WeatherNowBaseBinding weatherNowBaseBinding4 = this.binding;
            if (weatherNowBaseBinding4 != null) {
              weatherNowBaseBinding4.rain1HrText.setText(stationDataItem.getJsonMember1hrRain());
              WeatherNowBaseBinding weatherNowBaseBinding5 = this.binding;
              if (weatherNowBaseBinding5 != null) {
                weatherNowBaseBinding5.rain24HrText.setText(stationDataItem.getJsonMember24hrRain());
                NowHomeViewModel nowHomeViewModel2 = this.viewModel;
                if (nowHomeViewModel2 != null) {
                  // Reads the current LiveData value directly. No value yet leaves stationResp
                  // null.
                  GenericResponse<StationResp> genericResponse = nowHomeViewModel2.stationLiveData.getValue();
                  StationResp stationResp = genericResponse == null ? null : genericResponse.data;
                  List<MaxRainfallLocationItem> maxRainfallLocation;
                  // Only the first entry of maxRainfallLocation is used. An empty list throws
                  // IndexOutOfBoundsException, and a missing response or list fails the null check
                  // below.
                  MaxRainfallLocationItem maxRainfallLocationItem = (stationResp == null || (maxRainfallLocation = stationResp.getMaxRainfallLocation()) == null) ? null : maxRainfallLocation.get(0);
                  Intrinsics.checkNotNull(maxRainfallLocationItem);
                  WeatherNowBaseBinding weatherNowBaseBinding6 = this.binding;
                  if (weatherNowBaseBinding6 != null) {
                    TextView textView2 = weatherNowBaseBinding6.currentPast15MinRainText;
                    String currentPast15MinRain = maxRainfallLocationItem.getCurrentPast15MinRain();
                    Intrinsics.checkNotNull(currentPast15MinRain);
                    // The value is trimmed and followed by the R.string.mm text, so " 12.5 "
                    // becomes "12.5" plus that suffix. A null field throws at the check above.
                    textView2.setText(Intrinsics.stringPlus(StringsKt.trim((CharSequence) currentPast15MinRain).toString(), getString(R.string.mm)));
                    WeatherNowBaseBinding weatherNowBaseBinding7 = this.binding;
                    if (weatherNowBaseBinding7 != null) {
                      TextView textView3 = weatherNowBaseBinding7.currentPast15MinStnText;
                      String currentPast15MinStn = maxRainfallLocationItem.getCurrentPast15MinStn();
                      Intrinsics.checkNotNull(currentPast15MinStn);
                      // Station names for the two maxima are trimmed but get no suffix.
                      textView3.setText(StringsKt.trim((CharSequence) currentPast15MinStn).toString());
                      WeatherNowBaseBinding weatherNowBaseBinding8 = this.binding;
                      if (weatherNowBaseBinding8 != null) {
                        TextView textView4 = weatherNowBaseBinding8.totalPast24HourRainText;
                        String totalPast24HourRain = maxRainfallLocationItem.getTotalPast24HourRain();
                        Intrinsics.checkNotNull(totalPast24HourRain);
                        textView4.setText(Intrinsics.stringPlus(StringsKt.trim((CharSequence) totalPast24HourRain).toString(), getString(R.string.mm)));
                        WeatherNowBaseBinding weatherNowBaseBinding9 = this.binding;
                        if (weatherNowBaseBinding9 != null) {
                          TextView textView5 = weatherNowBaseBinding9.totalPast24HourStnText;
                          String totalPast24HourStn = maxRainfallLocationItem.getTotalPast24HourStn();
                          Intrinsics.checkNotNull(totalPast24HourStn);
                          textView5.setText(StringsKt.trim((CharSequence) totalPast24HourStn).toString());
                          NowHomeViewModel nowHomeViewModel3 = this.viewModel;
                          if (nowHomeViewModel3 != null) {
                            // The station id is converted to text because the graph fetch takes it
                            // as a String.
                            String valueOf = String.valueOf(stationDataItem.getStationId());
                            WeatherNowBaseBinding weatherNowBaseBinding10 = this.binding;
                            if (weatherNowBaseBinding10 != null) {
                              Intrinsics.checkNotNullParameter(valueOf, "stationId");
                              Intrinsics.checkNotNullParameter(weatherNowBaseBinding10, "binding");
                              // The fetch runs as a coroutine on the view model, in the view
                              // model's own coroutine context, and starts at once under
                              // CoroutineStart.DEFAULT. It is given the station id, the view model
                              // and this view's binding, and setSelectedData returns without
                              // waiting for it.
                              BuildersKt.launch(nowHomeViewModel3, nowHomeViewModel3.getCoroutineContext(), CoroutineStart.DEFAULT, new GraphByStationIdFetch(valueOf, nowHomeViewModel3, weatherNowBaseBinding10, null));
                              return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                          }
                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                          throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                      }
                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                      throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                  }
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
              }
              Intrinsics.throwUninitializedPropertyAccessException("binding");
              throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    throw null;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // The framework calls onCreate before onCreateView and onViewCreated, so viewModel is set
    // before those methods read it. Scoping the provider to the activity keeps one instance for
    // the activity's lifetime.
    this.viewModel = new ViewModelProvider(requireActivity()).get(NowHomeViewModel.class);
  }
}
