package app.home.now;

import androidx.lifecycle.Observer;

import app.network.GenericResponse;

import com.live.weather.mumbai.R;
import com.live.weather.mumbai.model.StationResp;
import com.live.weather.mumbai.screens.home.HomeActivity;

import d.c.a.b.p.b_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies each station-list response. Ordinal 0 stores the data, 1 shows an error dialog and 2
 * shows progress. Any other ordinal is ignored.
 */
public final class StationResultObserver implements Observer<GenericResponse<StationResp>> {
  public final NowFragment $fragment;

  public StationResultObserver(NowFragment nowFragment) {
    this.$fragment = nowFragment;
  }

  @Override // androidx.lifecycle.Observer
  public final void onChanged(GenericResponse<StationResp> genericResponse) {
    GenericResponse<StationResp> genericResponse2 = genericResponse;
    int i = NowFragment.SELECTED_INDEX;
    Intrinsics.checkNotNullParameter(this.$fragment, "this$0");
    int ordinal = genericResponse2.status.ordinal();
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal == 2) {
          HomeActivity.getProgressHelper().showProgress();
        }
      } else {
        HomeActivity.getProgressHelper().hideProgress();
        // The error dialog shows the response message. Its retry button reloads through
        // RetryDialogListener, and its close button only dismisses.
        b_2 dialogBuilder = new b_2(this.$fragment.requireActivity());
        dialogBuilder.a_3.f = genericResponse2.message;
        dialogBuilder.a_3.k = false;
        NowFragment nowFragment = this.$fragment;
        dialogBuilder.d(nowFragment.C(R.string.retry), new RetryDialogListener(nowFragment));
        dialogBuilder.c(this.$fragment.C(R.string.close), DismissDialogListener.INSTANCE);
        dialogBuilder.b();
      }
    } else {
      HomeActivity.getProgressHelper().hideProgress();
      StationResp stationResp = genericResponse2.data;
      // Missing data or a missing station list leaves the screen as it was, with progress hidden.
      if (stationResp != null && stationResp.getStationData() != null) {
        NowHomeViewModel nowHomeViewModel = this.$fragment.viewModel;
        if (nowHomeViewModel != null) {
          nowHomeViewModel.stations = stationResp.getStationData();
          // setSelectedData reads stations, so they must be stored first.
          this.$fragment.setSelectedData();
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      }
    }
  }
}
