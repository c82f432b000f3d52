// Stand-in for the MPAndroidChart library, written for this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a plain polyline in its colour. There is no touch input, so the gesture
 * switches change nothing; axes, labels, the legend and the description are not drawn.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private LineData data;
    private float visibleMin;
    private float visibleMax = Float.MAX_VALUE;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2 * dp);
        text.setTextSize(10 * dp);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.DKGRAY);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        // no touch handling here
    }

    public void setTouchEnabled(boolean enabled) {
        // no touch handling here
    }

    public void setScaleEnabled(boolean enabled) {
        // no touch handling here
    }

    public void setDragEnabled(boolean enabled) {
        // no touch handling here
    }

    public void setPinchZoom(boolean enabled) {
        // no touch handling here
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    /** Limits the width of the shown x range; the chart shows it from the smallest x. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleMin = minXRange;
        visibleMax = maxXRange;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        int w = getWidth();
        int h = getHeight();
        if (data == null || data.getEntryCount() == 0) {
            // The empty-chart text is fixed in this stub, unlike MPAndroidChart, where it comes
            // from setNoDataText and by default reads No chart data available.
            canvas.drawText("No chart data", w / 2f, h / 2f, text);
            return;
        }
        float xMin = data.getXMin();
        float span = Math.max(visibleMin, Math.min(visibleMax, data.getXMax() - xMin));
        span = span > 0 ? span : 1f;
        float yMin = axisLeft.getAxisMinimum();
        if (Float.isNaN(yMin)) {
            yMin = Math.min(0f, data.getYMin());
        }
        float yMax = data.getYMax() + (data.getYMax() - yMin) * axisLeft.getSpaceTop() / 100f;
        float yRange = yMax > yMin ? yMax - yMin : 1f;
        float pad = 8 * dp;
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = pad + (e.getX() - xMin) / span * (w - 2 * pad);
                float y = h - pad - (e.getY() - yMin) / yRange * (h - 2 * pad);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            line.setColor(set.getColor());
            canvas.drawPath(path, line);
        }
    }
}
