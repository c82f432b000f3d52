package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import b.k.c_2;

import com.google.android.material.button.MaterialButton;
import com.live.weather.mumbai.R;

public class StationSelectBinding extends StationSelectBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The list takes index 1 and the two buttons take 2 and 3.
        viewIdMap.put(R.id.dialogStationSelectRv, 1);
        viewIdMap.put(R.id.dialogStationSelectBtnClose, 2);
        viewIdMap.put(R.id.dialogStationSelectBtnSubmit, 3);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public StationSelectBinding(c_2 bindingComponent, View root) {
        // 4 slots: the root at 0 plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 4, viewIdMap));
    }
    private StationSelectBinding(c_2 bindingComponent, View root, Object[] bindings
    ) {
        // Passes indices 2, 3, 1 to fit the close, submit, list parameter order.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (RecyclerView) bindings[1]
         );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag; the binding is stored under a separate key just below.
        this.rootLayout.setTag(null);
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
