/*
 * Binds a form layout whose root is a NestedScrollView holding four TextInputEditText fields, four
 * TextInputLayouts and a MaterialButton. The public constructor has mapBindings collect the views
 * into a ten-slot array, and the private one casts each slot into the base fields and tags the
 * root with this binding. The layout declares no variables, so a rebind just clears the single
 * dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.live.weather.mumbai.R;

public class ContactBinding extends ContactBaseBinding  {

    /**
     * Slots 1 to 8 alternate layout then input for name, mobile, email and message, slot 9 is the
     * button, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.fragHomeContactEtErrorName, 1);
        viewIdMap.put(R.id.fragHomeContactEtName, 2);
        viewIdMap.put(R.id.fragHomeContactEtErrorMobile, 3);
        viewIdMap.put(R.id.fragHomeContactEtMobile, 4);
        viewIdMap.put(R.id.fragHomeContactEtErrorEmail, 5);
        viewIdMap.put(R.id.fragHomeContactEtEmail, 6);
        viewIdMap.put(R.id.fragHomeContactEtErrorMessage, 7);
        viewIdMap.put(R.id.fragHomeContactEtMessage, 8);
        viewIdMap.put(R.id.fragHomeContactButton, 9);
    }

    public final NestedScrollView scrollView;
    public long mDirtyFlags = -1L;

    public ContactBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover the root at 0 and the nine ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }
    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots are reordered to the base parameter order; for example, slot 9 (the button) comes
        // first and slot 2 (the name input) comes last.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[9]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[3]
                , (TextInputLayout) bindings[1]
                , (TextInputEditText) bindings[8]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[2]
         );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Registers this binding on the root under R.id.dataBinding for later lookup from the
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts dirty, so hasPendingBindings returns true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so this only clears the flag.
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
        // Schedules a rebind, which runs executeBindings and clears the flag again.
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
