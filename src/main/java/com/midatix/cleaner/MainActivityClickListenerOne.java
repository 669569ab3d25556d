/*
 * Routes a click to one of three static MainActivity handlers, chosen by the index fixed at
 * construction. Index 0 goes to the wave-progress handler, 1 to the about handler, and any other
 * value to the privacy handler.
 */
package com.midatix.cleaner;

import android.view.View;

public final class MainActivityClickListenerOne implements View.OnClickListener {
    public final int index;

    public final MainActivity activity;

    public MainActivityClickListenerOne(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MainActivity.onWaveProgressClick(this.activity, view);
                return;
            case 1:
                MainActivity.onAboutClick(this.activity, view);
                return;
            // Negative indexes and indexes above 1 also land here.
            default:
                MainActivity.onPrivacyClick(this.activity, view);
                return;
        }
    }
}
