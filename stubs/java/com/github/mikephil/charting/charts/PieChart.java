/*
 * Draws the pie with plain Canvas calls: slices from 270 degrees onward in entry order, scaled by
 * phase during animateY, then the hole, a label for each slice, the legend row and the
 * description. Unlike MPAndroidChart's PieChart, it has no touch handling, so taps neither rotate
 * the pie nor highlight a slice.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * Replacement for the chart library's pie chart (not served here): draws one slice per entry,
 * sized by its share of the sum, with an optional hole, labels, values and legend.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private PieData data;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private int holeColor = Color.WHITE;
    private int entryLabelColor = Color.WHITE;
    /** 0 to 1: how much of each slice's angle is drawn, grown by animateY. */
    private float phase = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public ComponentBase getLegend() {
        return legend;
    }

    /** Enabled, it writes the data set's label under the pie. */
    public ComponentBase getDescription() {
        // Unlike MPAndroidChart, where the Description has its own settable text, this component
        // has no text, and onDraw shows the data set's label instead.
        return description;
    }

    public void setHoleRadius(float percentOfRadius) {
        holeRadiusPercent = percentOfRadius;
        invalidate();
    }

    public void setTransparentCircleRadius(float percentOfRadius) {
        transparentCircleRadiusPercent = percentOfRadius;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    /** The older name of setDrawEntryLabels. */
    public void setDrawSliceText(boolean enabled) {
        setDrawEntryLabels(enabled);
    }

    /** No centre text can be set here, so there is none to show or hide. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
        invalidate();
    }

    /** Grows the slices from nothing to their full angles over the given time. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When there is no data, this stub draws nothing, while MPAndroidChart writes its no-data
        // text in the view.
        if (data == null || data.getYValueSum() <= 0f) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float textSize = getResources().getDisplayMetrics().scaledDensity * 12f;
        float legendHeight = legend.isEnabled() ? textSize * 1.5f : 0f;
        float radius = Math.min(getWidth(), getHeight() - 2 * legendHeight) / 2f;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = data.getYValueSum();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);

        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / sum * phase;
            paint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
        }

        // Labels and values sit halfway between the hole's edge and the pie's.
        float textRadius = drawHole ? radius * (1f + holeRadiusPercent / 100f) / 2f : radius * 0.6f;
        angle = 270f;
        for (PieEntry entry : entries) {
            float sweep = 360f * entry.getValue() / sum * phase;
            double middle = Math.toRadians(angle + sweep / 2f);
            String text = drawEntryLabels && entry.getLabel() != null ? entry.getLabel() : "";
            if (dataSet.isDrawValuesEnabled()) {
                float value = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
                text = (text + " " + String.format("%.1f", value) + (usePercentValues ? " %" : "")).trim();
            }
            if (!text.isEmpty()) {
                paint.setColor(entryLabelColor);
                canvas.drawText(text, cx + textRadius * (float) Math.cos(middle),
                        cy + textRadius * (float) Math.sin(middle) + textSize / 3f, paint);
            }
            angle += sweep;
        }

        if (legend.isEnabled()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = 0f;
            float y = getHeight() - textSize / 2f;
            for (int i = 0; i < entries.size(); i++) {
                paint.setColor(dataSet.getColor(i));
                canvas.drawRect(x, y - textSize, x + textSize, y, paint);
                paint.setColor(Color.DKGRAY);
                String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
                canvas.drawText(label, x + textSize * 1.5f, y, paint);
                x += textSize * 2.5f + paint.measureText(label);
            }
        }
        if (description.isEnabled() && dataSet.getLabel() != null) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(dataSet.getLabel(), getWidth(), getHeight() - legendHeight - textSize / 2f, paint);
        }
    }
}
