/*
 * Binds a layout with a LinearLayout root, an ImageView and two TextViews. The public constructor
 * has mapBindings gather the views into an array, and the private one passes them to the base and
 * tags the root with this binding. With no variables, the only state is a dirty flag that
 * invalidateAll sets before requesting a rebind and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.live.weather.mumbai.R;

public class BottomMarkerBinding extends BottomMarkerBaseBinding  {

    /**
     * Maps each layout view id to its slot in the bindings array; slot 0, which is not listed,
     * holds the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.bottomMarkerIvClose, 1);
        viewIdMap.put(R.id.bottomMarkerTvStationName, 2);
        viewIdMap.put(R.id.bottomMarkerTvRain, 3);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public BottomMarkerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private BottomMarkerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 1 goes to the icon, slot 3 to the rain text and slot 2 to the station name,
        // matching the base parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
         );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts dirty, so hasPendingBindings returns true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is copied to the views, so a rebind only clears the flag.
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
