package app.ui.home;

import android.content.DialogInterface;

import com.live.weather.mumbai.screens.home.HomeActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final HomeActivity homeActivity;

    public ExitDialogListener(HomeActivity activity) {
        super();
        this.homeActivity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.homeActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
