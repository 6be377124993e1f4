package com.github.mikephil.charting.components;

/** Replacement for the chart library (not served here): a part of a chart that can be switched off. */
public class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
