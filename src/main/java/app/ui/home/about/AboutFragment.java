/*
 * Fragment that shows a bundled HTML about page. onCreateView inflates a layout holding a WebView
 * through data binding and keeps the binding, then onViewCreated loads about.html from the app's
 * assets into that WebView.
 */
package app.ui.home.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.ui.binding.WebViewBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends Fragment {
    /**
     * Replaced each time onCreateView runs, so it always refers to the current view.
     */
    public WebViewBaseBinding binding;

    public AboutFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        WebViewBaseBinding binding = DataBindingUtil.inflate(inflater, com.live.weather.mumbai.R.layout.frag_home_about, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding.getRoot();
    }

    /**
     * Adds nothing beyond the superclass; no state is restored here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Throws if onCreateView has not stored a binding yet.
        final WebViewBaseBinding webViewBaseBinding = this.binding;
        if (webViewBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        webViewBaseBinding.webView.loadUrl("file:///android_asset/about.html");
    }
}
