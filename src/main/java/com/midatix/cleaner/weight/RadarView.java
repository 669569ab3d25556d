/*
 * Draws three rings, a horizontal and a vertical line, and a filled circle painted with a sweep
 * gradient, all centred in the view, and rotates that circle with an animator. Attach, detach and
 * visibility callbacks all lead to startTurning or stopTurning, which keep one animator while the
 * view is attached and shown and none otherwise. Each animator frame stores a new angle and
 * invalidates, and onDraw reads that angle. Subclasses pass their own colour and time per turn.
 */
package com.midatix.cleaner.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.midatix.cleaner.Constant;
import com.midatix.cleaner.utils.MiscUtil;

/**
 * Radar-scan decoration: rings and a cross with a sweep that turns while the view is attached and
 * shown. The turning never ends by itself; hiding or detaching the view stops it.
 */
public class RadarView extends View {
    private static final int RING_COUNT = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used for the rings, the lines and the opaque end of the sweep.
     */
    private final int sweepColor;
    /**
     * Milliseconds per full turn: 2000 by default, so the angle advances 0.18 degrees per
     * millisecond.
     */
    private final long turnDuration;
    /**
     * Degrees from 0 to 360, written by the animator and read in onDraw.
     */
    private float angle = 0f;
    /**
     * Non-null exactly while turning; startTurning and stopTurning use null as the off state.
     */
    private ValueAnimator animator;

    public RadarView(Context context, AttributeSet attrs) {
        // White, because the radar sits on the main-colour band of its screen.
        this(context, attrs, Color.WHITE, 2000);
    }

    protected RadarView(Context context, AttributeSet attrs, int sweepColor, long turnDuration) {
        super(context, attrs);
        this.sweepColor = sweepColor;
        this.turnDuration = turnDuration;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(MiscUtil.dipToPx(context, 1));
        linePaint.setColor(sweepColor);
        // Must follow setColor, which also sets alpha; 120 of 255 makes the lines about 47%
        // opaque.
        linePaint.setAlpha(120);
        sweepPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Constant.DEFAULT_SIZE is in dp and is converted to pixels before it is passed to
        // MiscUtil.measure for both axes.
        int defaultSize = MiscUtil.dipToPx(getContext(), Constant.DEFAULT_SIZE);
        setMeasuredDimension(MiscUtil.measure(widthMeasureSpec, defaultSize),
                MiscUtil.measure(heightMeasureSpec, defaultSize));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Transparent at the leading edge of the sweep, growing to the full colour behind it.
        int clear = Color.argb(0, Color.red(sweepColor), Color.green(sweepColor), Color.blue(sweepColor));
        // The gradient's centre depends on the size, so it is rebuilt on every size change and
        // must match the cx, cy used in onDraw.
        sweepPaint.setShader(new SweepGradient(w / 2f, h / 2f, new int[]{clear, sweepColor},
                new float[]{0f, 1f}));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTurning();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateTurning();
    }

    /**
     * isShown also checks the ancestors, so hiding a parent stops the turning too.
     */
    private void updateTurning() {
        if (isAttachedToWindow() && isShown()) {
            startTurning();
        } else {
            stopTurning();
        }
    }

    private void startTurning() {
        // Attach and visibility callbacks can both arrive while the view is already turning;
        // returning here keeps a second animator from running alongside the first.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(turnDuration);
        // Repeats forever; only stopTurning ends it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stopTurning() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field lets the next start build a fresh animator, which begins again at
            // 0 degrees.
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is taken off so the outer ring stays inside the view: a 200 by 200 view
        // with a 3 px stroke gives radius 97 and rings at about 32, 65 and 97.
        float radius = Math.min(getWidth(), getHeight()) / 2f - linePaint.getStrokeWidth();
        // Zero or negative before layout or in a very small view, and then nothing is drawn.
        if (radius <= 0) {
            return;
        }
        for (int i = 1; i <= RING_COUNT; i++) {
            canvas.drawCircle(cx, cy, radius * i / RING_COUNT, linePaint);
        }
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint);
        canvas.save();
        // Only the sweep circle is rotated; save and restore keep the rotation from reaching later
        // drawing.
        canvas.rotate(angle, cx, cy);
        canvas.drawCircle(cx, cy, radius, sweepPaint);
        canvas.restore();
    }
}
