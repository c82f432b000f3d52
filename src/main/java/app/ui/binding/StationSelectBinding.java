/*
 * Binds a layout with a LinearLayout root, a RecyclerView and two MaterialButtons. The public
 * constructor has mapBindings collect the views into a four-slot array, and the private one passes
 * them to the base and tags the root with this binding. No variables exist, so the only state is a
 * dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.live.weather.mumbai.R;

public class StationSelectBinding extends StationSelectBaseBinding  {

    /**
     * Slot 1 is the list, 2 the close button and 3 the submit button; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.dialogStationSelectRv, 1);
        viewIdMap.put(R.id.dialogStationSelectBtnClose, 2);
        viewIdMap.put(R.id.dialogStationSelectBtnSubmit, 3);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public StationSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private StationSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Passes slots 2, 3 and 1 to fit the base order of close, submit, list.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (RecyclerView) bindings[1]
         );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root so it can be looked up from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts dirty, so hasPendingBindings returns true until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // Nothing is bound, so running the bindings only resets the flag.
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
