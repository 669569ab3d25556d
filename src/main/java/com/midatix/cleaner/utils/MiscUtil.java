/*
 * Static helpers for custom views: density-based dip-to-pixel conversion, format-string building,
 * measure-spec resolution, text height from font metrics, and in-place array reversal.
 */
package com.midatix.cleaner.utils;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public class MiscUtil {
    public static int dipToPx(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so adding 0.5 for positive values and -0.5 for negative ones makes
        // it round half away from zero. Example: 10 dip at density 2.75 is 27.5, and adding 0.5
        // gives 28.
        return (int) ((dip >= 0 ? 0.5f : -0.5f) + dip * density);
    }

    /**
     * Builds a String.format pattern; a precision of 2 gives "%.2f".
     */
    public static String getPrecisionFormat(int precision) {
        return "%." + precision + "f";
    }

    /**
     * EXACTLY returns the spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED or
     * any other mode keeps the default. Example: AT_MOST with 100 and a default of 150 returns
     * 100.
     */
    public static int measure(int measureSpec, int defaultSize) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            default:
            case View.MeasureSpec.UNSPECIFIED:
                break;
            case View.MeasureSpec.AT_MOST:
                defaultSize = Math.min(defaultSize, specSize);
                break;
            case View.MeasureSpec.EXACTLY:
                defaultSize = specSize;
                break;
        }
        return defaultSize;
    }

    public static float measureTextHeight(Paint textPaint) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Ascent is negative, so this returns its magnitude minus the descent. Example: ascent -20
        // and descent 5 give 15.
        return Math.abs(fontMetrics.ascent) - fontMetrics.descent;
    }

    /**
     * Swaps elements from both ends toward the middle and returns the same array. A null array
     * returns null, and in an odd-length array the middle element stays in place.
     */
    public static <T> T[] reverse(T[] array) {
        if (array == null) {
            return null;
        }
        int i = 0;
        int j = array.length - 1;

        while (j > i) {
            T tmp = array[j];
            array[j] = array[i];
            array[i] = tmp;
            i++;
            j--;
        }

        return array;
    }
}
