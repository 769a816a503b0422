// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a View that draws its PieData
// plainly: slices in proportion to their values (with the gap, hole and rotation asked for), the
// entry labels and values (inside or outside the slices, as percentages of the total when the
// formatter is a PercentFormatter), the description and the legend. Taps do nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class PieChart extends View {
    private PieData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private final float[] extraOffsets = new float[4];
    private boolean drawHoleEnabled = true;
    private float holeRadius = 50f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean drawEntryLabels = true;
    private boolean drawCenterText = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setDescription(Description description) {
        this.description = description == null ? new Description() : description;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
        invalidate();
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    /** Left, top, right, bottom, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
        invalidate();
    }

    /** Percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
        invalidate();
    }

    /**
     * The flag is only stored: the pie never turns under a drag, though MPAndroidChart lets the
     * user rotate it by touch while rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        this.drawCenterText = enabled;
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        if (legend.isEnabled() && data != null) bottom -= dp(20);
        if (data == null || data.getDataSet() == null || right <= left || bottom <= top) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(dp(12));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                && (data.isDrawValues() || drawEntryLabels);
        float size = Math.min(right - left, bottom - top);
        float radius = size / 2f * (outside ? 0.75f : 1f);
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float total = 0;
        for (PieEntry e : entries) total += Math.max(0f, e.getValue());
        float angle = rotationAngle;
        textPaint.setTextSize(dp(data.getValueTextSize()));
        for (int i = 0; i < entries.size(); i++) {
            float value = Math.max(0f, entries.get(i).getValue());
            if (total <= 0 || value <= 0) continue;
            float sweep = 360f * value / total;
            // The gap here is in degrees of arc, clamped to half the slice's sweep. MPAndroidChart
            // converts the slice space to pixels and draws it as a gap of that width.
            float gap = Math.min(sweep / 2f, set.getSliceSpace());
            paint.setColor(set.getColor(i));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(oval, angle + gap / 2f, sweep - gap, true, paint);
            drawSliceText(canvas, set, entries.get(i), value / total * 100f, cx, cy, radius, angle + sweep / 2f, outside);
            angle += sweep;
        }
        if (drawHoleEnabled) {
            paint.setColor(0x64FFFFFF);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (legend.isEnabled()) drawLegend(canvas, set, left, getHeight() - getPaddingBottom() - dp(6));
    }

    private void drawSliceText(Canvas canvas, PieDataSet set, PieEntry entry, float percent,
                               float cx, float cy, float radius, float midAngle, boolean outside) {
        StringBuilder text = new StringBuilder();
        if (drawEntryLabels && entry.getLabel() != null) text.append(entry.getLabel());
        if (data.isDrawValues()) {
            ValueFormatter f = data.getValueFormatter();
            // Percentages are chosen here just because the formatter is a PercentFormatter. In
            // MPAndroidChart the chart's setUsePercentValues(true) chooses them, and
            // PercentFormatter only adds the percent sign.
            float shown = f instanceof PercentFormatter ? percent : entry.getValue();
            if (text.length() > 0) text.append(' ');
            text.append(f == null ? String.valueOf(shown) : f.getFormattedValue(shown));
        }
        if (text.length() == 0) return;
        double rad = Math.toRadians(midAngle);
        float r = outside ? radius * 1.15f : (drawHoleEnabled ? radius * (1 + holeRadius / 100f) / 2f : radius * 0.6f);
        float x = cx + (float) Math.cos(rad) * r;
        float y = cy + (float) Math.sin(rad) * r;
        if (outside) {
            paint.setColor(set.getValueLineColor());
            paint.setStrokeWidth(dp(1));
            float from = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            canvas.drawLine(cx + (float) Math.cos(rad) * from, cy + (float) Math.sin(rad) * from, x, y, paint);
        }
        textPaint.setColor(data.getValueTextColor());
        canvas.drawText(text.toString(), x, y, textPaint);
    }

    /**
     * One key is drawn, in the set's first colour with the set's label. MPAndroidChart's pie
     * legend gives each slice its own key, with that slice's colour and label.
     */
    private void drawLegend(Canvas canvas, PieDataSet set, float x, float baseline) {
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.DKGRAY);
        paint.setColor(set.getColor(0));
        float box = dp(8);
        canvas.drawRect(x, baseline - box, x + box, baseline, paint);
        if (set.getLabel() != null) canvas.drawText(set.getLabel(), x + box + dp(4), baseline, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }
}
