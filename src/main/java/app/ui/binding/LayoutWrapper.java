/*
 * Empty holder whose constructor accepts a LinearLayout but keeps no reference to it.
 */
package app.ui.binding;

import android.widget.LinearLayout;

public final class LayoutWrapper {
  public LayoutWrapper(LinearLayout rootView) {}
}
