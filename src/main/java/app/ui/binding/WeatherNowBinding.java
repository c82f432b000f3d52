/*
 * Binds a layout whose root is a NestedScrollView holding a LineChart and ten TextViews. The
 * public constructor has mapBindings collect the views into a twelve-slot array, and the private
 * one passes them in WeatherNowBaseBinding's constructor order and tags the root with this
 * binding. The layout has no variables, so a dirty flag is the only state: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.github.mikephil.charting.charts.LineChart;
import com.live.weather.mumbai.R;

public class WeatherNowBinding extends WeatherNowBaseBinding  {

    /**
     * Slots 1 to 11 follow the layout ids; slot 0, which is not listed, holds the root scroll
     * view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.fragHomeNowTvSelectedStationName, 1);
        viewIdMap.put(R.id.fragHomeNowTvDate, 2);
        viewIdMap.put(R.id.fragHomeNowTvSelectedAndSync, 3);
        viewIdMap.put(R.id.fragHomeNowTv15Min, 4);
        viewIdMap.put(R.id.fragHomeNowTv1Hr, 5);
        viewIdMap.put(R.id.fragHomeNowTv24Hr, 6);
        viewIdMap.put(R.id.fragHomeNowTvCurrentPast15min, 7);
        viewIdMap.put(R.id.fragHomeNowTvTotal24hr, 8);
        viewIdMap.put(R.id.fragHomeNowTvCurrentPast15minLocation, 9);
        viewIdMap.put(R.id.fragHomeNowTvTotal24hrLocation, 10);
        viewIdMap.put(R.id.fragHomeNowLineChart, 11);
    }

    public final NestedScrollView scrollView;
    public long mDirtyFlags = -1L;

    public WeatherNowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }
    private WeatherNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The order is the chart (slot 11), then slots 4, 5, 6, 7, 9, 2, 3, 1, 8 and 10; all but
        // the chart are TextViews, so a misplaced slot still compiles but fills the wrong base
        // field.
        super(bindingComponent, root, 0, (LineChart) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
         );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts dirty, so hasPendingBindings returns true until executeBindings resets the flags.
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
        // Reads under the same lock as the writers, so a flag set on another thread is seen here.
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
