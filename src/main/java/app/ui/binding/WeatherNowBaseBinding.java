/*
 * Holds typed references to the views of the weather-now layout: one line chart and ten text
 * views, fixed at construction and passed up to ViewDataBinding together with the binding
 * component, root and local field count. GraphByStationIdFetch hands an instance to
 * getGraphByStationId. The constructor's parameters follow the layout ids while the fields carry
 * shorter names, so argument order alone decides which view lands in which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class WeatherNowBaseBinding extends ViewDataBinding {
  public final LineChart fragHomeNowLineChart;

  public final TextView rain15MinText;

  public final TextView rain1HrText;

  public final TextView rain24HrText;

  public final TextView currentPast15MinRainText;

  public final TextView currentPast15MinStnText;

  public final TextView dateText;

  public final TextView stationDetails;

  public final TextView stationName;

  public final TextView totalPast24HourRainText;

  public final TextView totalPast24HourStnText;

  /**
   * The chart, then the ten text views in the alphabetical order of their ids.
   */
  public WeatherNowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart fragHomeNowLineChart, TextView fragHomeNowTv15Min, TextView fragHomeNowTv1Hr,
      TextView fragHomeNowTv24Hr, TextView fragHomeNowTvCurrentPast15min,
      TextView fragHomeNowTvCurrentPast15minLocation, TextView fragHomeNowTvDate,
      TextView fragHomeNowTvSelectedAndSync, TextView fragHomeNowTvSelectedStationName,
      TextView fragHomeNowTvTotal24hr, TextView fragHomeNowTvTotal24hrLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragHomeNowLineChart = fragHomeNowLineChart;
    // The renaming starts here: fragHomeNowTv15Min becomes rain15MinText. Swapping two TextView
    // arguments would still compile and show text in the wrong view.
    this.rain15MinText = fragHomeNowTv15Min;
    this.rain1HrText = fragHomeNowTv1Hr;
    this.rain24HrText = fragHomeNowTv24Hr;
    this.currentPast15MinRainText = fragHomeNowTvCurrentPast15min;
    this.currentPast15MinStnText = fragHomeNowTvCurrentPast15minLocation;
    this.dateText = fragHomeNowTvDate;
    // stationDetails takes the view whose id mentions selected and sync; stationName takes the
    // selected station's name view.
    this.stationDetails = fragHomeNowTvSelectedAndSync;
    this.stationName = fragHomeNowTvSelectedStationName;
    this.totalPast24HourRainText = fragHomeNowTvTotal24hr;
    this.totalPast24HourStnText = fragHomeNowTvTotal24hrLocation;
  }

  public static final int noId = 0;
}
