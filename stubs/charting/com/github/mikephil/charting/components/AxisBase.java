// Stand-in for the MPAndroidChart library, written for this app's callers.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() { };

    private boolean drawGridLines = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean granularityEnabled;
    private ValueFormatter formatter = DEFAULT_FORMATTER;
    private float axisMinimum = Float.NaN;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    /** A null formatter restores the default one, which prints the plain value. */
    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter == null ? DEFAULT_FORMATTER : formatter;
    }

    public ValueFormatter getValueFormatter() {
        return formatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** NaN while no minimum was set. */
    public float getAxisMinimum() {
        return axisMinimum;
    }
}
