/*
 * Builder only records resource ids; get resolves them through the Context on every call, draws
 * the drawable and then the badge onto a new bitmap at least as large as badge size plus margin,
 * so a changed colour or size resource shows on the next call.
 */
package com.minibugdev.drawablebadge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Replacement for DrawableBadge (not served here): draws a drawable with a round count badge in
 * its top right corner; a count of 0 or less gives the drawable without a badge, and a count over
 * the maximum shows as the maximum and a plus, e.g. "99+". Sizes and colours come from resources.
 */
public class DrawableBadge {
    private final Context context;
    private final Builder settings;

    private DrawableBadge(Context context, Builder settings) {
        this.context = context;
        this.settings = settings;
    }

    public Drawable get(int counter) {
        Resources resources = context.getResources();
        Drawable source = context.getDrawable(settings.drawableResId);
        if (counter <= 0) {
            return source;
        }
        int badgeSize = resources.getDimensionPixelSize(settings.badgeSize);
        int margin = resources.getDimensionPixelSize(settings.badgeMargin);
        int width = Math.max(source.getIntrinsicWidth(), badgeSize + margin);
        int height = Math.max(source.getIntrinsicHeight(), badgeSize + margin);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        source.setBounds(0, 0, width, height);
        source.draw(canvas);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = badgeSize / 2f;
        float cx = width - margin - radius;
        float cy = margin + radius;
        if (settings.showBorder) {
            paint.setColor(context.getColor(settings.badgeBorderColor));
            canvas.drawCircle(cx, cy, radius, paint);
            radius -= resources.getDimensionPixelSize(settings.badgeBorderSize);
        }
        paint.setColor(context.getColor(settings.badgeColor));
        canvas.drawCircle(cx, cy, radius, paint);
        if (settings.showCounter) {
            String text = counter > settings.maximumCounter ? settings.maximumCounter + "+" : String.valueOf(counter);
            paint.setColor(context.getColor(settings.textColor));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(radius * (text.length() > 2 ? 0.8f : 1f));
            canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
        }
        return new BitmapDrawable(resources, bitmap);
    }

    /** Takes resource ids: a drawable, colours and dimensions. */
    public static class Builder {
        private final Context context;
        private int drawableResId;
        private int badgeColor;
        private int badgeSize;
        private int badgeMargin;
        private int textColor;
        private boolean showBorder;
        private int badgeBorderColor;
        private int badgeBorderSize;
        private int maximumCounter = 99;
        private boolean showCounter = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawableResId(int drawableResId) {
            this.drawableResId = drawableResId;
            return this;
        }

        public Builder badgeColor(int colorResId) {
            badgeColor = colorResId;
            return this;
        }

        public Builder badgeSize(int dimenResId) {
            badgeSize = dimenResId;
            return this;
        }

        public Builder badgeMargin(int dimenResId) {
            badgeMargin = dimenResId;
            return this;
        }

        public Builder textColor(int colorResId) {
            textColor = colorResId;
            return this;
        }

        public Builder showBorder(boolean showBorder) {
            this.showBorder = showBorder;
            return this;
        }

        public Builder badgeBorderColor(int colorResId) {
            badgeBorderColor = colorResId;
            return this;
        }

        public Builder badgeBorderSize(int dimenResId) {
            badgeBorderSize = dimenResId;
            return this;
        }

        public Builder maximumCounter(int maximumCounter) {
            this.maximumCounter = maximumCounter;
            return this;
        }

        public Builder showCounter(boolean showCounter) {
            this.showCounter = showCounter;
            return this;
        }

        public DrawableBadge build() {
            return new DrawableBadge(context, this);
        }
    }
}
