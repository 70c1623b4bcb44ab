// Stand-in for MPAndroidChart (not served): keeps the data sets, axes and formatters that the
// code sets, under the names it calls, and draws the lines plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {
    /** A part that can be switched off: a enabled. */
    public static class Component {
        public boolean a = true;
    }

    private final Component description = new Component();
    private final Component legend = new Component();
    private final r3.a_2 xAxis = new r3.a_2();
    private final r3.a_2 axisLeft = new r3.a_2();
    private final r3.a_2 axisRight = new r3.a_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    public int maxVisibleValueCount = 100;
    public boolean pinchZoom = true;
    public boolean drawGridBackground = true;
    public boolean dragEnabled = true;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
        setBackgroundColor(Color.WHITE);
    }

    public Component getDescription() {
        return description;
    }

    public Component getLegend() {
        return legend;
    }

    public r3.a_2 getXAxis() {
        return xAxis;
    }

    public r3.a_2 getAxisLeft() {
        return axisLeft;
    }

    public r3.a_2 getAxisRight() {
        return axisRight;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Drops the data, so the chart starts empty. */
    public void b() {
        data = null;
        invalidate();
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data, this stub draws only the white background, where MPAndroidChart draws its
        // no-data text.
        if (data == null) return;
        float top = axisLeft.x ? axisLeft.y : 1f;
        for (LineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setColor(set.getColor());
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1), b = entries.get(i);
                float step = getWidth() / (float) Math.max(1, entries.size() - 1);
                canvas.drawLine((i - 1) * step, getHeight() * (1 - a.getY() / top),
                        i * step, getHeight() * (1 - b.getY() / top), paint);
            }
        }
    }
}
