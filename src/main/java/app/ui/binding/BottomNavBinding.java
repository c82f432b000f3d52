/*
 * Abstract binding base that keeps only the BottomNavigationView in a field; the FrameLayout and
 * LayoutWrapper its constructor receives are not stored anywhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNav;

  public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FrameLayout homeFl, LayoutWrapper homeTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
  }
}
