/*
 * Wraps a title-less Dialog showing the dialog_loading layout; showDialog and dismissDialog call
 * show and dismiss and drop any exception they throw.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.live.weather.mumbai.R;

public final class LoadingDialog {

    public Dialog dialog;
    public boolean cancelable = true;

    public LoadingDialog(Context context) {
        super() ;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // cancelable is read only here, so setting it after construction does not change the
        // dialog.
        dialog.setCancelable(cancelable);
        dialog.setContentView(R.layout.dialog_loading);
    }
    public final void showDialog() {
        try {
            dialog.show();
        } catch (Exception e) {}
    }
    public final void dismissDialog() {
        try {
            dialog.dismiss();
        } catch (Exception e) {}
    }


}
