/*
 * Retry button handler that reruns the load matching the stored selection on the stored map,
 * activity and binding.
 */
package app.home;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.maps.GoogleMap;
import app.ui.binding.MapBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final MapBaseBinding binding;
    public final GoogleMap map;
    public final String selection;
    public final HomeHomeViewModel viewModel;

    public RetryClickListener(String str, HomeHomeViewModel homeHomeViewModel, GoogleMap map, Activity activity, MapBaseBinding mapBaseBinding) {
        this.selection = str;
        this.viewModel = homeHomeViewModel;
        this.map = map;
        this.activity = activity;
        this.binding = mapBaseBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // areEqual also accepts null, so a null or unmatched selection such as "15" falls through
        // to the 15-minute load, while "1" and "3" pick the one-hour and three-hour loads.
        if (Intrinsics.areEqual(selection, "1")) {
            viewModel.load1Hr(map, activity, binding);
        } else if (Intrinsics.areEqual(selection, "3")) {
            viewModel.load3Hr(map, activity, binding);
        } else {
            viewModel.load15Min(map, activity, binding);
        }
    }
}
