/* Stand-in for MPAndroidChart, which no registry here serves. Only what GraphActivity calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointD;

/**
 * Keeps its LineData and draws the entries as a polyline that spans the view from the smallest
 * to the largest x and y. A touch that ends on the view is reported as a single tap.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis leftAxis = new YAxis();
    private final YAxis rightAxis = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private String noDataText = "";
    private boolean touchEnabled = true;
    private OnChartGestureListener gestureListener;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32f);
        paint.setStrokeWidth(3f);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getLineData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftAxis : rightAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    /** Maps a point of the view to data coordinates, from the view's size and the data's ranges. */
    public MPPointD getValuesByTouchPoint(float x, float y, YAxis.AxisDependency axis) {
        LineDataSet set = data.getDataSetByIndex(0);
        return new MPPointD(set.getXMin() + x / getWidth() * (set.getXMax() - set.getXMin()),
                set.getYMax() - y / getHeight() * (set.getYMax() - set.getYMin()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || gestureListener == null)
            return false;
        if (event.getAction() == MotionEvent.ACTION_UP)
            gestureListener.onChartSingleTapped(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LineDataSet set = data == null ? null : data.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(noDataText, 0, getHeight() / 2f, paint);
            return;
        }
        float xRange = Math.max(set.getXMax() - set.getXMin(), Float.MIN_NORMAL);
        float yRange = Math.max(set.getYMax() - set.getYMin(), Float.MIN_NORMAL);
        Path line = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            float px = (set.getEntryForIndex(i).getX() - set.getXMin()) / xRange * getWidth();
            float py = getHeight() - (set.getEntryForIndex(i).getY() - set.getYMin()) / yRange * getHeight();
            if (i == 0) line.moveTo(px, py);
            else line.lineTo(px, py);
        }
        paint.setColor(set.getColor());
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(line, paint);
    }

    public void setDescription(Description description) {
    }

    public void setDrawMarkers(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setMaxHighlightDistance(float distance) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }
}
