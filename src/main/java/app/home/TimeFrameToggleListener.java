/*
 * The toggle switch calls this with the chosen position. Each branch records the frame code before
 * asking the view model to load and draw that frame on the fragment's map. MarkerClickListener
 * passes this same timeFrame to the detail sheet, so taps after a toggle show the new frame.
 */
package app.home;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * Holds the MapFragment it was created for. No other state is kept. As the toggle switch's
 * listener it sets the view model's time frame and runs that frame's load: positions 0, 1 and 2
 * are 15 minutes, 1 hour and 3 hours.
 */
public final class TimeFrameToggleListener implements ToggleSwitch.OnToggleSwitchChangeListener {
    public final MapFragment fragment;

    public TimeFrameToggleListener(MapFragment mapFragment) {
        this.fragment = mapFragment;
    }

    @Override
    public final void onToggleSwitchChangeListener(int position, boolean isChecked) {
        HomeHomeViewModel viewModel = fragment.viewModel;
        if (position == 1) {
            viewModel.timeFrame = "1";
            viewModel.load1Hr(fragment.getMap(), fragment.requireActivity(), fragment.binding);
        } else if (position == 2) {
            viewModel.timeFrame = "3";
            viewModel.load3Hr(fragment.getMap(), fragment.requireActivity(), fragment.binding);
        } else {
            // Every position other than 1 and 2 lands here, so position 0 and any unexpected value
            // both pick the 15-minute frame.
            viewModel.timeFrame = "15";
            viewModel.load15Min(fragment.getMap(), fragment.requireActivity(), fragment.binding);
        }
    }
}
