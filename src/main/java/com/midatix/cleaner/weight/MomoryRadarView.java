package com.midatix.cleaner.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.midatix.cleaner.R;

/**
 * The memory-boost screen's radar: the same scan as {@link RadarView}, in the highlight colour and
 * turning faster.
 */
public class MomoryRadarView extends RadarView {

    public MomoryRadarView(Context context, AttributeSet attrs) {
        // One turn every 1200 ms, against 2000 ms for the plain RadarView.
        super(context, attrs, ContextCompat.getColor(context, R.color.color_FF9B1A), 1200);
    }
}
