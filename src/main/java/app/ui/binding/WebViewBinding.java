/*
 * Binds a layout that is only a WebView: the root itself fills the single slot, so webView and the
 * root are the same view. The private constructor clears its tag and registers this binding on it,
 * and a dirty flag set by invalidateAll and cleared by executeBindings is the only state.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.live.weather.mumbai.R;

public class WebViewBinding extends WebViewBaseBinding  {

    public long mDirtyFlags = -1L;

    public WebViewBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id map, since only the root is collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (WebView) bindings[0]
         );
        this.webView.setTag(null);
        // Lets the binding be found from the WebView through the R.id.dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts dirty, so hasPendingBindings returns true until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These layouts declare no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
