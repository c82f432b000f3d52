/*
 * Binds a layout with a LinearLayout root, a TextView, a ToggleSwitch and a FragmentContainerView.
 * The public constructor gathers the views with mapBindings, and the private one hands them to the
 * base and tags the root with this binding. With no variables, only a dirty flag changes:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingComponent;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.live.weather.mumbai.R;

public class MapBinding extends MapBaseBinding  {

    /**
     * Slot 1 is the forecast text, 2 the toggle switch and 3 the map container; slot 0 is the
     * root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.mapTvForecast, 1);
        viewIdMap.put(R.id.mapToggleSwitch, 2);
        viewIdMap.put(R.id.map, 3);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public MapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private MapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Passes slots 3, 2 and 1 to match the base order of container, switch, text.
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[3]
                , (ToggleSwitch) bindings[2]
                , (TextView) bindings[1]
         );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marked dirty, so hasPendingBindings returns true until executeBindings resets it.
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

    

    /**
     * Returns true while the flag is set, that is, from construction or invalidateAll until the
     * next executeBindings.
     */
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
