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
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as a polyline, with x labels above or below the lines (the INSIDE
 * positions are drawn as the outer ones, BOTH_SIDED at the bottom). There is no touch input,
 * so the gesture switches change nothing; the legend and description are not drawn.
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
        text.setColor(Color.DKGRAY);
        if (data == null || data.getEntryCount() == 0) {
            canvas.drawText("No chart data", w / 2f, h / 2f, text);
            return;
        }
        float xMin = data.getXMin();
        float span = Math.max(visibleMin, Math.min(visibleMax, data.getXMax() - xMin));
        span = span > 0 ? span : 1f;
        float yMin = axisLeft.getAxisMinimum();
        if (Float.isNaN(yMin)) {
            yMin = Math.min(0f, data.getYMin());
            yMin -= yMin < 0 ? (data.getYMax() - yMin) * axisLeft.getSpaceBottom() / 100f : 0f;
        }
        float yMax = data.getYMax() + (data.getYMax() - yMin) * axisLeft.getSpaceTop() / 100f;
        float yRange = yMax > yMin ? yMax - yMin : 1f;

        // x labels, evenly spaced (whole steps with granularity), rotated about their centres
        float step = span / (xAxis.getLabelCount() - 1);
        if (xAxis.isGranularityEnabled() && !xAxis.isForceLabelsEnabled()) {
            step = Math.max(1f, (float) Math.ceil(step));
        }
        int count = xAxis.isEnabled() ? (int) (span / step + 0.001f) + 1 : 0;
        String[] labels = new String[count];
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float sin = (float) Math.abs(Math.sin(angle));
        float cos = (float) Math.abs(Math.cos(angle));
        float textHeight = text.descent() - text.ascent();
        float band = 0;
        for (int i = 0; i < count; i++) {
            labels[i] = xAxis.getValueFormatter().getFormattedValue(xMin + i * step, xAxis);
            band = Math.max(band, text.measureText(labels[i]) * sin + textHeight * cos);
        }
        float pad = 8 * dp;
        XAxisPosition pos = xAxis.getPosition();
        boolean top = pos == XAxisPosition.TOP || pos == XAxisPosition.TOP_INSIDE;
        float left = pad;
        float right = w - pad;
        float plotTop = pad + (top ? band + pad : 0);
        float plotBottom = h - pad - (top ? 0 : band + pad);
        float labelY = top ? pad + band / 2 : h - pad - band / 2;
        for (int i = 0; i < count; i++) {
            float x = left + i * step / span * (right - left);
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                float half = (text.measureText(labels[i]) * cos + textHeight * sin) / 2;
                x = Math.max(half, Math.min(w - half, x));
            }
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, labelY);
            canvas.drawText(labels[i], x, labelY - (text.ascent() + text.descent()) / 2, text);
            canvas.restore();
        }

        canvas.save();
        canvas.clipRect(left, plotTop, right, plotBottom);
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            text.setColor(set.getValueTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = left + (e.getX() - xMin) / span * (right - left);
                float y = plotBottom - (e.getY() - yMin) / yRange * (plotBottom - plotTop);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(String.valueOf(e.getY()), x, y - 4 * dp, text);
                }
            }
            line.setColor(set.getColor());
            canvas.drawPath(path, line);
        }
        canvas.restore();
    }
}
