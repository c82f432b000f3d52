package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import b.k.c_2;

import belka.us.androidtoggleswitch.widgets.ToggleSwitch;

import com.live.weather.mumbai.R;

public class MapBinding extends MapBaseBinding  {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Indices here must stay in step with the casts in the constructor below.
        viewIdMap.put(R.id.mapTvForecast, 1);
        viewIdMap.put(R.id.mapToggleSwitch, 2);
        viewIdMap.put(R.id.map, 3);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public MapBinding(c_2 bindingComponent, View root) {
        // 4 slots: the root at 0 plus three mapped views.
        this(bindingComponent, root, ViewDataBinding.h(bindingComponent, root, 4, viewIdMap));
    }

    private MapBinding(c_2 bindingComponent, View root, Object[] bindings
    ) {
        // Index 3 is the map, 2 the toggle, 1 the forecast text, as set in viewIdMap.
        super(bindingComponent, root, 0
                , (FragmentContainerView) bindings[3]
                , (ToggleSwitch) bindings[2]
                , (TextView) bindings[1]
         );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marked dirty, so d returns true until b resets it.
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
