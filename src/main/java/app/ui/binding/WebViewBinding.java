package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import b.k.c_2;

import com.live.weather.mumbai.R;

public class WebViewBinding extends WebViewBaseBinding  {

    public long mDirtyFlags = -1L;

    public WebViewBinding(c_2 bindingComponent, View root) {
        // One slot and no id map: the web view is the root at index 0.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 1, null));
    }
    private WebViewBinding(c_2 bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (WebView) bindings[0]
         );
        // Clears the plain tag; the binding itself is kept under the dataBinding key.
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts dirty, so d returns true until b resets it.
            mDirtyFlags = 0x1L;
        }
        j();
    }


    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }


    @Override
    public boolean d() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

}
