/*
 * A text view animates a float through ObjectAnimator, which calls setNumber on each frame through
 * the "number" property name. Each frame formats the value with the chosen pattern and appends
 * either the given suffix or a degree-Celsius sign when no suffix is set. In that Celsius mode,
 * the first value above 30 fires the color-change listener once for the view's lifetime. Each
 * showNumberWithAnimation overload sets the pattern before starting the animator, since setNumber
 * needs it.
 */
package com.midatix.cleaner.weight;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.midatix.cleaner.inter.OnTempChangeListener;

public class CountNumberView extends AppCompatTextView {
    /**
     * Two decimal places, e.g. 3.14159 shows as "3.14"; INTREGEX rounds to a whole number, e.g.
     * 2.6 shows as "3".
     */
    public static final String FLOATREGEX = "%1$01.2f";
    public static final String INTREGEX = "%1$01.0f";
    /**
     * Animation length in milliseconds, applied only to animations started after setDuration.
     */
    private int duration = 1500;
    /**
     * Never reset, so the color change fires at most once per view.
     */
    private boolean isFirst = false;
    private float number = 0.0f;
    private String regex;
    private String suffix;
    private OnTempChangeListener onTempChangeListener;

    public CountNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getNumber() {
        return number;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Called by the animator on every frame; a null suffix selects the Celsius display and
     * threshold check.
     */
    public void setNumber(float number) {
        this.number = number;
        if (suffix != null) {
            setText(String.format(regex, number) + suffix);
        } else {
            setText(String.format(regex, number) + "℃");
            // Animating 0 to 45 fires the listener on the first frame above 30 and never again.
            if (number > 30 && !isFirst) {
                isFirst = true;
                if (onTempChangeListener != null)
                    onTempChangeListener.onChangeColor();
            }
        }
    }

    public void setOnTempChangeListener(OnTempChangeListener onTempChangeListener) {
        this.onTempChangeListener = onTempChangeListener;
    }

    /**
     * Always animates from 0 and keeps whatever suffix an earlier call set.
     */
    public void showNumberWithAnimation(float number, String regex) {
        if (TextUtils.isEmpty(regex)) {
            this.regex = INTREGEX;
        } else {
            this.regex = regex;
        }
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "number", 0, number);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    public void showNumberWithAnimation(float number, String regex, String suffix) {
        if (TextUtils.isEmpty(regex)) {
            this.regex = INTREGEX;
        } else {
            this.regex = regex;
        }
        this.suffix = suffix;

        ObjectAnimator objectAnimator;
        // A nonzero current value makes the animation continue from it, e.g. showing 20 and then
        // asking for 50 animates 20 to 50.
        if (this.number != 0) {
            objectAnimator = ObjectAnimator.ofFloat(this, "number", this.number, number);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(this, "number", 0, number);
            this.number = number;
        }
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

    /**
     * Uses the explicit start and end values and ignores the currently shown number.
     */
    public void showNumberWithAnimation(float start, float end, String regex, String suffix) {
        if (TextUtils.isEmpty(regex)) {
            this.regex = INTREGEX;
        } else {
            this.regex = regex;
        }
        this.suffix = suffix;

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "number", start, end);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.start();
    }

}
