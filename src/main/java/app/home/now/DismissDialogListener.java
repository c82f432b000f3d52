/*
 * Dialog button handler that only dismisses its dialog; it keeps no state, so the one shared
 * INSTANCE can serve every dialog.
 */
package app.home.now;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  @Override // android.content.DialogInterface.OnClickListener
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }
}
