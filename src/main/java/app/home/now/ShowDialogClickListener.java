package app.home.now;

import android.app.Dialog;
import android.view.View;

import app.live.weather.rain.ui.home.now.retry.RetryDialogFragment;

import b.b.c.j;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each tap on the station name opens a new RetryDialogFragment bound to the shared view model.
 * Throws if viewModel was never set.
 */
public final class ShowDialogClickListener implements View.OnClickListener {
  public final NowFragment $fragment;

  public ShowDialogClickListener(NowFragment nowFragment) {
    this.$fragment = nowFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    NowFragment nowFragment = this.$fragment;
    int i = NowFragment.SELECTED_INDEX;
    Intrinsics.checkNotNullParameter(nowFragment, "this$0");
    NowHomeViewModel nowHomeViewModel = nowFragment.viewModel;
    if (nowHomeViewModel != null) {
      RetryDialogFragment retryDialogFragment = new RetryDialogFragment(nowHomeViewModel);
      retryDialogFragment.e0 = false;
      Dialog dialog = retryDialogFragment.j0;
      // Only an existing dialog is made non-cancelable. When j0 is null this step is skipped.
      if (dialog != null) {
        dialog.setCancelable(false);
      }
      retryDialogFragment.D0(((j) nowFragment.requireActivity()).r(), retryDialogFragment.C);
      return;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      throw null;
    }
  }
}
