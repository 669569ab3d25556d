// Stand-in for RainView's com.iostyle.rainview.RainView: a few light streaks falling down the view, redrawn frame by
// frame while the view is shown.
package com.iostyle.rainview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class RainView extends View {
    private static final int DROP_COUNT = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float[] dropX = new float[DROP_COUNT];
    private final float[] dropY = new float[DROP_COUNT];
    private final float[] dropSpeed = new float[DROP_COUNT];
    private int laidOutWidth;
    private int laidOutHeight;

    public RainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        if (width != laidOutWidth || height != laidOutHeight) {
            laidOutWidth = width;
            laidOutHeight = height;
            for (int i = 0; i < DROP_COUNT; i++) {
                placeDrop(i, random.nextFloat() * height);
            }
        }
        float length = height / 12f;
        for (int i = 0; i < DROP_COUNT; i++) {
            canvas.drawLine(dropX[i], dropY[i], dropX[i], dropY[i] + length, paint);
            dropY[i] += dropSpeed[i];
            if (dropY[i] > height) {
                placeDrop(i, -length);
            }
        }
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }

    private void placeDrop(int i, float y) {
        dropX[i] = random.nextFloat() * laidOutWidth;
        dropY[i] = y;
        dropSpeed[i] = laidOutHeight / (30f + random.nextFloat() * 30f);
    }
}
