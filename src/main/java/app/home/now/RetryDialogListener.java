/*
 * Retry button for the station-list error dialog: it asks the fragment's view model to load the
 * station list again. It throws UninitializedPropertyAccessException if the fragment's viewModel
 * was never set.
 */
package app.home.now;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RetryDialogListener implements DialogInterface.OnClickListener {
  public final NowFragment fragment;

  public RetryDialogListener(NowFragment nowFragment) {
    this.fragment = nowFragment;
  }

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {
    NowHomeViewModel nowHomeViewModel = this.fragment.viewModel;
    if (nowHomeViewModel != null) {
      FragmentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
      // The new result comes back through stationLiveData to the same StationResultObserver as the
      // first load.
      nowHomeViewModel.getStationList(activity);
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    throw null;
  }
}
