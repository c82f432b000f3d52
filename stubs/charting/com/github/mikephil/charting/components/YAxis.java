// Stand-in for the MPAndroidChart library, written for this app's callers.
package com.github.mikephil.charting.components;

/** The space values are percents of the value range kept free above and below the data. */
public class YAxis extends AxisBase {
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }
}
