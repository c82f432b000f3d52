// Stand-in for the MPAndroidChart library, written for this app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}
