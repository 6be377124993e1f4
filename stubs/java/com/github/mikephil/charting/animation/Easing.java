package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Replacement for the chart library's easing curves (not served here): the one curve the app uses,
 * as an interpolator for the chart's animations.
 */
public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    /** Speeds up through the first half and slows down through the second, e.g. 0.25 gives 0.125. */
    public static final EasingFunction EaseInOutQuad = input -> input < 0.5f
            ? 2f * input * input
            : 1f - (2f - 2f * input) * (2f - 2f * input) / 2f;
}
