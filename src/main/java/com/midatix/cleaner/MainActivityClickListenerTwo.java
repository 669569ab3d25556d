/*
 * Routes a click to one of three static MainActivity handlers, chosen by the index fixed at
 * construction. Index 0 goes to evaluation, 1 to feedback, and any other value to the coin-reward
 * handler.
 */
package com.midatix.cleaner;

import android.view.View;

public final class MainActivityClickListenerTwo implements View.OnClickListener {
    public final int index;

    public final MainActivity activity;

    public MainActivityClickListenerTwo(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MainActivity.onEvaluationClick(this.activity, view);
                return;
            case 1:
                MainActivity.onFeedbackClick(this.activity, view);
                return;
            // Negative indexes and indexes above 1 also land here.
            default:
                MainActivity.onCoinRewardClick(this.activity, view);
                return;
        }
    }
}
