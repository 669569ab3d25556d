/*
 * Draws a white disc, a wave-filled region clipped to the disc, a border ring and the percentage
 * text. setValue clamps the number, stores it, updates the content description and starts a new
 * wave animator. The animator only changes wavePhase and invalidates, while onDraw turns value
 * into the height of the wave surface and wavePhase into its sideways shift. The animator is
 * cancelled on detach.
 */
package com.midatix.cleaner.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.midatix.cleaner.Constant;
import com.midatix.cleaner.R;
import com.midatix.cleaner.utils.MiscUtil;

/**
 * Round gauge filled with a wave up to a percentage, with the percentage written in the middle.
 * Each setValue moves the wave sideways for a few seconds; the level and the text change at once.
 */
public class WaveProgress extends View {
    /**
     * One pass of the phase from 0 to 2π takes 1500 ms; with 2 repeats it runs three times, 4500
     * ms in all, and ends at 2π, the same shape as phase 0.
     */
    private static final long WAVE_DURATION = 1500;
    private static final int WAVE_REPEATS = 2;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circlePath = new Path();
    private final Path wavePath = new Path();
    private final String valueFormat = MiscUtil.getPrecisionFormat(0);

    /**
     * Percentage, kept between 0 and 100 by setValue.
     */
    private float value = 0f;
    /**
     * Radians added inside the sine in onDraw; a change of π swaps crests and troughs.
     */
    private float wavePhase = 0f;
    private ValueAnimator waveAnimator;

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        int mainColor = ContextCompat.getColor(context, R.color.main_color);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(MiscUtil.dipToPx(context, 3));
        borderPaint.setColor(mainColor);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(mainColor);
        // Must follow setColor, which resets alpha; 200 of 255 lets a little of the white disc
        // show through the fill.
        wavePaint.setAlpha(200);
        textPaint.setColor(ContextCompat.getColor(context, R.color.wave_text));
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows the given percentage; values outside 0 to 100 are clamped and NaN counts as 0.
     */
    public void setValue(float percent) {
        // Needed because Math.min and Math.max return NaN when given NaN, so the clamp below would
        // let it through.
        if (Float.isNaN(percent)) {
            percent = 0f;
        }
        // For example 150 becomes 100 and -5 becomes 0.
        value = Math.max(0f, Math.min(100f, percent));
        // Uses the same text as the drawing, so screen readers announce the value shown.
        setContentDescription(getValueText());
        startWave();
        invalidate();
    }

    private String getValueText() {
        return String.format(valueFormat, value) + "%";
    }

    private void startWave() {
        // Cancelling the old animator before replacing it keeps two listeners from writing
        // wavePhase; the new run starts again at phase 0.
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        waveAnimator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        waveAnimator.setDuration(WAVE_DURATION);
        waveAnimator.setRepeatCount(WAVE_REPEATS);
        waveAnimator.setInterpolator(new LinearInterpolator());
        waveAnimator.addUpdateListener(animation -> {
            wavePhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        waveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (waveAnimator != null) {
            // Stops frames for a detached view; a later setValue builds a new animator.
            waveAnimator.cancel();
            waveAnimator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = MiscUtil.dipToPx(getContext(), Constant.DEFAULT_SIZE);
        setMeasuredDimension(MiscUtil.measure(widthMeasureSpec, defaultSize),
                MiscUtil.measure(heightMeasureSpec, defaultSize));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Text size follows the view: a 300 px view gets 60 px text.
        textPaint.setTextSize(Math.min(w, h) / 5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The border stroke width is taken off so the ring drawn on this radius stays inside the
        // view.
        float radius = Math.min(getWidth(), getHeight()) / 2f - borderPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        canvas.drawCircle(cx, cy, radius, circlePaint);

        // The wave surface sits at the level of the value; the fill below it is clipped to the
        // circle.
        float level = cy + radius - 2 * radius * value / 100f;
        // No wave at 0 or 100, so an empty gauge shows no fill line and a full one fills the disc
        // with a flat top; otherwise the height is 6% of the radius, 6 px for radius 100.
        float amplitude = value <= 0f || value >= 100f ? 0f : radius * 0.06f;
        // One full sine period spans the diameter, so the surface shows one crest and one trough.
        float waveLength = 2 * radius;
        float left = cx - radius;
        float right = cx + radius;
        wavePath.reset();
        // The path starts at the bottom-left, follows the surface in 2 px steps and returns along
        // the bottom, giving a closed shape below the surface.
        wavePath.moveTo(left, cy + radius);
        for (float x = left; x <= right; x += 2) {
            float y = level + amplitude
                    * (float) Math.sin(2 * Math.PI * (x - left) / waveLength + wavePhase);
            wavePath.lineTo(x, y);
        }
        // The 2 px steps can stop short of the right edge when the diameter is not a multiple of
        // 2; this line reaches it.
        wavePath.lineTo(right, cy + radius);
        wavePath.close();
        circlePath.reset();
        circlePath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // Clipping trims the rectangular fill to the disc.
        canvas.clipPath(circlePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();

        // Drawn after the fill so the ring covers the wave's edge.
        canvas.drawCircle(cx, cy, radius, borderPaint);
        // Adding half of MiscUtil.measureTextHeight to the centre lowers the baseline so the text
        // sits around the middle.
        canvas.drawText(getValueText(), cx, cy + MiscUtil.measureTextHeight(textPaint) / 2, textPaint);
    }
}
