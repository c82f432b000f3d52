/*
 * Binds a layout with a LinearLayout root, a toolbar include, a FrameLayout and a
 * BottomNavigationView. The public constructor collects the views through mapBindings, and the
 * private one passes the navigation view, the frame and a LayoutWrapper around the include to the
 * base, then tags the root with this binding. A single dirty flag, set by invalidateAll and
 * cleared by executeBindings, is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.live.weather.mumbai.R;

import java.util.Objects;

public class HomeBinding extends BottomNavBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.homeTb, 1);
        viewIdMap.put(R.id.homeFl, 2);
        viewIdMap.put(R.id.homeBnv, 3);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 3 is the navigation view, slot 2 the frame, and slot 1 the include, which is
        // wrapped rather than cast.
        super(bindingComponent, root, 0 , (BottomNavigationView) bindings[3], (FrameLayout) bindings[2]
                , wrapRootView(bindings[1])
         );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts dirty, so hasPendingBindings reports true until executeBindings clears the flags.
            mDirtyFlags = 0x1L;
        }
        invalidateAll();
    }

    // Wraps the included toolbar layout, if it is present
    private static LayoutWrapper wrapRootView(Object root) {
        // A null slot yields a null wrapper instead of a cast failure.
        if (root != null) {
            View view = (View) root;
            Objects.requireNonNull(view, "rootView");
            // The include's root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutWrapper((LinearLayout) view);
        }
        return null;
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
