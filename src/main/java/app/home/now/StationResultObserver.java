package app.home.now;

import androidx.lifecycle.Observer;

import app.network.GenericResponse;

import com.live.weather.mumbai.R;
import com.live.weather.mumbai.model.StationResp;
import com.live.weather.mumbai.screens.home.HomeActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies each station-list response. Ordinal 0 stores the data, 1 shows an error dialog and 2
 * shows progress. Any other ordinal is ignored.
 */
public final class StationResultObserver implements Observer<GenericResponse<StationResp>> {
  public final NowFragment fragment;

  public StationResultObserver(NowFragment nowFragment) {
    this.fragment = nowFragment;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(GenericResponse<StationResp> genericResponse) {
    GenericResponse<StationResp> genericResponse2 = genericResponse;
    int i = NowFragment.SELECTED_INDEX;
    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
    int ordinal = genericResponse2.status.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal == 2) {
          HomeActivity.getProgressHelper().showDialog();
        }
      } else {
        HomeActivity.getProgressHelper().dismissDialog();
        // The error dialog shows the response message. Its retry button reloads through
        // RetryDialogListener, and its close button only dismisses.
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.fragment.requireActivity());
        dialogBuilder.setMessage(genericResponse2.message);
        dialogBuilder.setCancelable(false);
        NowFragment nowFragment = this.fragment;
        dialogBuilder.setPositiveButton(nowFragment.getString(R.string.retry), new RetryDialogListener(nowFragment));
        dialogBuilder.setNegativeButton(this.fragment.getString(R.string.close), DismissDialogListener.INSTANCE);
        dialogBuilder.show();
      }
    } else {
      HomeActivity.getProgressHelper().dismissDialog();
      StationResp stationResp = genericResponse2.data;
      // Missing data or a missing station list leaves the screen as it was, with progress hidden.
      if (stationResp != null && stationResp.getStationData() != null) {
        NowHomeViewModel nowHomeViewModel = this.fragment.viewModel;
        if (nowHomeViewModel != null) {
          nowHomeViewModel.stations = stationResp.getStationData();
          // setSelectedData reads stations, so they must be stored first.
          this.fragment.setSelectedData();
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
    }
  }
}
