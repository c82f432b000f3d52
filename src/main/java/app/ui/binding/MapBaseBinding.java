/*
 * Abstract binding base keeping a ToggleSwitch and a TextView as public final fields; the
 * FragmentContainerView passed first to the constructor is not kept in a field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

public abstract class MapBaseBinding extends ViewDataBinding {
  public final ToggleSwitch toggleSwitch;

  public final TextView forecastText;

  public MapBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView map, ToggleSwitch mapToggleSwitch, TextView mapTvForecast) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = mapToggleSwitch;
    this.forecastText = mapTvForecast;
  }

  public static final int noId = 0;
}
