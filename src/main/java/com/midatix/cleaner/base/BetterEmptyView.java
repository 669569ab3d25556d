package com.midatix.cleaner.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Loading placeholder shown over a fragment's content until the content is ready: a centred
 * spinner that {@link #hide()} removes from the layout.
 */
public class BetterEmptyView extends FrameLayout {

    /**
     * This is the constructor layout inflation uses, so the view can be declared in XML. The
     * spinner is added in code, not from attrs.
     */
    public BetterEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void hide() {
        // GONE also frees the layout space. The spinner stays a child, so setting VISIBLE again
        // would show it.
        setVisibility(View.GONE);
    }
}
