package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the chart library (not served here): the slices of a pie with their colours;
 * the colours repeat when there are fewer of them than slices.
 */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean drawValues = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(Color.GRAY);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }
}
