package app.home.now;

import android.app.Dialog;
import android.view.View;

import app.live.weather.rain.ui.home.now.retry.StationSelectDialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each tap on the station name opens a new StationSelectDialogFragment bound to the shared view
 * model. Throws if viewModel was never set.
 */
public final class ShowDialogClickListener implements View.OnClickListener {
  public final NowFragment fragment;

  public ShowDialogClickListener(NowFragment nowFragment) {
    this.fragment = nowFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    NowHomeViewModel nowHomeViewModel = this.fragment.viewModel;
    if (nowHomeViewModel != null) {
      StationSelectDialogFragment stationSelectDialogFragment = new StationSelectDialogFragment(nowHomeViewModel);
      stationSelectDialogFragment.setCancelable(false);
      Dialog dialog = stationSelectDialogFragment.getDialog();
      // Only an existing dialog is made non-cancelable. When there is none yet this step is
      // skipped.
      if (dialog != null) {
        dialog.setCancelable(false);
      }
      stationSelectDialogFragment.show(this.fragment.requireActivity().getSupportFragmentManager(), stationSelectDialogFragment.getTag());
      return;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }
}
