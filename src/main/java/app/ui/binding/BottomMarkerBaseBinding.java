/*
 * Abstract binding base keeping one ImageView and two TextViews in public final fields, set once
 * by the constructor from views a subclass has already located.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BottomMarkerBaseBinding extends ViewDataBinding {
  public final ImageView closeIcon;

  public final TextView rainText;

  public final TextView stationNameText;

  /**
   * Takes the rain text before the station name, so subclasses must pass the views in that order.
   */
  public BottomMarkerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomMarkerIvClose, TextView bottomMarkerTvRain,
      TextView bottomMarkerTvStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = bottomMarkerIvClose;
    this.rainText = bottomMarkerTvRain;
    this.stationNameText = bottomMarkerTvStationName;
  }

  public static final int noId = 0;
}
