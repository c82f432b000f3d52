package ui.rain.detail;

import android.view.View;

/**
 * Attached to the bottom marker's close icon; each click dismisses the owning fragment.
 */
public final class BottomMarkerClickListener implements View.OnClickListener {
  public final RainDetailFragment fragment;

  public BottomMarkerClickListener(RainDetailFragment rainDetailFragment) {
    this.fragment = rainDetailFragment;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    this.fragment.dismiss();
  }
}
