/*
 * Bridges station-list responses to the screen. HomeActivity's progress helper is shown while
 * loading and dismissed on success or error. An error opens a dialog that can retry through
 * RetryDialogListener or close through DismissDialogListener. On success it stores the stations,
 * then calls setSelectedData.
 */
package app.home.now;

import androidx.lifecycle.Observer;

import app.network.GenericResponse;
import app.status.ResponseStatus;

import com.live.weather.mumbai.R;
import com.live.weather.mumbai.model.StationResp;
import com.live.weather.mumbai.screens.home.HomeActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies each station-list response. SUCCESS stores the data, ERROR shows an error dialog and
 * LOADING shows progress.
 */
public final class StationResultObserver implements Observer<GenericResponse<StationResp>> {
  public final NowFragment fragment;

  public StationResultObserver(NowFragment nowFragment) {
    this.fragment = nowFragment;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(GenericResponse<StationResp> genericResponse) {
    // The response must be non-null, since its status is read without a check.
    ResponseStatus status = genericResponse.status;
    if (status != ResponseStatus.SUCCESS) {
      // Any status other than SUCCESS, ERROR or LOADING is ignored.
      if (status != ResponseStatus.ERROR) {
        if (status == ResponseStatus.LOADING) {
          HomeActivity.getProgressHelper().showDialog();
        }
      } else {
        HomeActivity.getProgressHelper().dismissDialog();
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this.fragment.requireActivity());
        dialogBuilder.setMessage(genericResponse.message);
        // The dialog is not cancelable, so it closes only through the Retry or Close button.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(this.fragment.getString(R.string.retry), new RetryDialogListener(this.fragment));
        dialogBuilder.setNegativeButton(this.fragment.getString(R.string.close), DismissDialogListener.INSTANCE);
        dialogBuilder.show();
      }
    } else {
      HomeActivity.getProgressHelper().dismissDialog();
      StationResp stationResp = genericResponse.data;
      // A success with no data or no station list only hides the progress dialog and keeps
      // whatever stations were stored before.
      if (stationResp != null && stationResp.getStationData() != null) {
        NowHomeViewModel nowHomeViewModel = this.fragment.viewModel;
        if (nowHomeViewModel != null) {
          nowHomeViewModel.stations = stationResp.getStationData();
          // Must come after the store above, because setSelectedData reads stations from the view
          // model.
          this.fragment.setSelectedData();
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
    }
  }
}
