package com.midatix.cleaner.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Image span that draws its drawable centred on the text line instead of on the baseline. The
 * drawable's bounds must be set before the span is drawn.
 */
public class CenterAlignImageSpan extends ImageSpan {

    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // The middle of the glyphs is halfway between ascent and descent around the baseline y.
        int textCenter = y + (fontMetrics.ascent + fontMetrics.descent) / 2;
        // Shifts the drawable so its vertical centre meets the text centre. Example: y=100, ascent
        // -30, descent 10 gives textCenter 90; with bounds 0 to 40 the shift is 70, drawing 70 to
        // 110.
        int transY = textCenter - (drawable.getBounds().top + drawable.getBounds().bottom) / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
