// Stand-in for the MPAndroidChart library, written for this app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private int valueTextColor = Color.BLACK;
    private boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public Entry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
