/*
 * Abstract binding base keeping two MaterialButtons and a RecyclerView as public final fields,
 * assigned once from views a subclass has already located.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class StationSelectBaseBinding extends ViewDataBinding {
  public final MaterialButton closeButton;

  public final MaterialButton submitButton;

  public final RecyclerView stationList;

  /**
   * The close button comes before submit; both share a type, so swapping them compiles but wires
   * the wrong field.
   */
  public StationSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton dialogStationSelectBtnClose, MaterialButton dialogStationSelectBtnSubmit,
      RecyclerView dialogStationSelectRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = dialogStationSelectBtnClose;
    this.submitButton = dialogStationSelectBtnSubmit;
    this.stationList = dialogStationSelectRv;
  }

  public static final int noId = 0;
}
