/*
 * Bottom sheet that shows one station's rainfall for the period chosen by a toggle string. The
 * constructor takes the station item and the toggle value, onCreateView inflates the bottom-marker
 * layout, and onViewCreated wires the close icon and fills both text views. Reading binding before
 * onCreateView has set it throws UninitializedPropertyAccessException.
 */
package ui.rain.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.ui.binding.BottomMarkerBaseBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.live.weather.mumbai.R;
import com.live.weather.mumbai.model.Rain;
import com.live.weather.mumbai.model.StationArrayItem;

import kotlin.jvm.internal.Intrinsics;

public final class RainDetailFragment extends BottomSheetDialogFragment {
  public BottomMarkerBaseBinding binding;
  /**
   * Both fields are set once in the constructor, and only onViewCreated reads them.
   */
  public final StationArrayItem station;
  public final String selectedToggle;

  public RainDetailFragment(StationArrayItem stationArrayItem, String selectedToggle) {
    // Both arguments must be non-null, or checkNotNullParameter throws.
    Intrinsics.checkNotNullParameter(stationArrayItem, "stationArrayItem");
    Intrinsics.checkNotNullParameter(selectedToggle, "selectedToggle");
    this.station = stationArrayItem;
    this.selectedToggle = selectedToggle;
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // The root is returned without being attached, because the dialog fragment places it itself.
    BottomMarkerBaseBinding inflate = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_marker, viewGroup, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
    this.binding = inflate;
    if (inflate != null) {
      View view = inflate.getRoot();
      Intrinsics.checkNotNullExpressionValue(view, "binding.root");
      return view;
    }
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    BottomMarkerBaseBinding bottomMarkerBaseBinding = this.binding;
    if (bottomMarkerBaseBinding != null) {
      // The close icon's clicks dismiss this fragment.
      bottomMarkerBaseBinding.closeIcon.setOnClickListener(new BottomMarkerClickListener(this));
      BottomMarkerBaseBinding bottomMarkerBaseBinding2 = this.binding;
      if (bottomMarkerBaseBinding2 != null) {
        // The station name goes into rainText, and the labelled rain value goes into
        // stationNameText below.
        bottomMarkerBaseBinding2.rainText.setText(this.station.getStationName());
        BottomMarkerBaseBinding bottomMarkerBaseBinding3 = this.binding;
        if (bottomMarkerBaseBinding3 != null) {
          TextView textView = bottomMarkerBaseBinding3.stationNameText;
          StringBuilder builder = new StringBuilder();
          String rainValue = null;
          Rain rain;
          // Only the exact strings "15" and "1" pick their own branch, and any other value falls
          // to the last one. The last two branches differ only in their label, because both read
          // getRain1_3. For example, toggle "15" with min15 "4.2" gives the min15 label, ": 4.2"
          // and the R.string.mm text.
          if (Intrinsics.areEqual(this.selectedToggle, "15")) {
            builder.append(getString(R.string.min15));
            builder.append(": ");
            rain = this.station.getRain();
            if (rain != null) {
              rainValue = rain.getMin15();
            }
          } else if (Intrinsics.areEqual(this.selectedToggle, "1")) {
            builder.append(getString(R.string.hr1));
            builder.append(": ");
            rain = this.station.getRain();
            if (rain != null) {
              rainValue = rain.getRain1_3();
            }
          } else {
            builder.append(getString(R.string.hr3));
            builder.append(": ");
            rain = this.station.getRain();
            if (rain != null) {
              rainValue = rain.getRain1_3();
            }
          }
          // When the station has no Rain object, rainValue stays null and append writes the text
          // "null" before the unit suffix.
          textView.setText(Intrinsics.stringPlus(builder.append(rainValue).toString(), getString(R.string.mm)));
          return;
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
}
