package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for the PDF viewer (its renderer is native and not served here): it takes the
 * document as called and shows a blank page with the page number and the document's size, but
 * renders no PDF content.
 */
public class PDFView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] document;
    private int page;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (document == null) {
            return;
        }
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 14f);
        canvas.drawText("PDF page " + (page + 1) + " (" + document.length + " bytes)",
                getWidth() / 2f, getHeight() / 2f, paint);
    }

    /** The settings of one load, as chained by the caller. */
    public class Configurator {
        private final byte[] bytes;
        private int defaultPage;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public Configurator defaultPage(int pageIndex) {
            defaultPage = pageIndex;
            return this;
        }

        public void load() {
            document = bytes;
            page = defaultPage;
            invalidate();
        }
    }
}
