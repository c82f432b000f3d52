package app.ui.home.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.WebViewBaseBinding;

import b.l.b.m;

import e.n.b.e_2;

/**
 * Shows a bundled HTML page in the web view from its layout.
 */
public final class AboutFragment extends m {
    public WebViewBaseBinding binding;

    public AboutFragment() {
        super();
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e_2.e(inflater, "inflater");
        WebViewBaseBinding binding = (WebViewBaseBinding) ViewDataBinding.e(inflater, com.live.weather.mumbai.R.layout.frag_home_about, container, false, null);
        e_2.d(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        // Cannot be true right after assignment. Kept as a guard for the field.
        if (binding == null) {
            e_2.l("binding");
            throw null;
        }
        return binding.g;
    }

    @Override
    public void M(Bundle savedInstanceState) {
        super.M(savedInstanceState);
    }

    @Override
    public void g0(View view, Bundle savedInstanceState) {
        e_2.e(view, "view");
        // Throws if P has not stored a binding yet.
        final WebViewBaseBinding webViewBaseBinding = this.binding;
        if (webViewBaseBinding == null) {
            e_2.l("binding");
            throw null;
        }
        // Loaded from the app's assets, so it needs no network access.
        webViewBaseBinding.webView.loadUrl("file:///android_asset/about.html");
    }
}
