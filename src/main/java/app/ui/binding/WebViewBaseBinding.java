/*
 * Abstract binding base keeping a single WebView as a public final field, assigned once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {
  public final WebView webView;

  public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static final int noId = 0;
}
