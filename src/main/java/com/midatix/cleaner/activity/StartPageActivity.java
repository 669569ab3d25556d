package com.midatix.cleaner.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.midatix.cleaner.MainActivity;
import com.midatix.cleaner.R;
import com.midatix.cleaner.base.BaseActivity;
import com.midatix.cleaner.databinding.ActivityStartPageBinding;

/**
 * Splash screen. It fills pb from 0 to 100 over the "Time" extra's seconds (3 s when started from
 * the launcher) with the percent in tvLoad. Started from the launcher it then opens MainActivity;
 * started by AppOpenManager (with "Time") it only finishes, so the user is back where they were.
 */
public class StartPageActivity extends BaseActivity<ActivityStartPageBinding> {
    public static final String EXTRA_TIME = "Time";
    private static final long DEFAULT_SECONDS = 3L;
    private static final int MAX_PROGRESS = 100;

    /**
     * The main looper runs every tick on the UI thread, where the progress bar and text may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean fromLauncher;
    private long stepMillis;
    private int progress;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Incrementing before display makes the first tick show 1%, and the hundredth shows
            // 100% and finishes.
            progress++;
            showProgress();
            if (progress >= MAX_PROGRESS) {
                onLoadFinished();
            } else {
                handler.postDelayed(this, stepMillis);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_page;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only the extra's presence decides this, so an AppOpenManager start that passes 3 still
        // only finishes.
        fromLauncher = !getIntent().hasExtra(EXTRA_TIME);
        long seconds = getIntent().getLongExtra(EXTRA_TIME, DEFAULT_SECONDS);
        // Integer math: 3 s gives 30 ms per step and 1 s gives 10 ms. 0 s gives 0, so the ticks
        // run back to back.
        stepMillis = seconds * 1000L / MAX_PROGRESS;
        getMBinding().pb.setMax(MAX_PROGRESS);
        progress = 0;
        showProgress();
        // The first tick waits one step, so 0% stays visible for stepMillis.
        handler.postDelayed(tick, stepMillis);
    }

    private void showProgress() {
        getMBinding().pb.setProgress(progress);
        getMBinding().tvLoad.setText(progress + "%");
    }

    private void onLoadFinished() {
        if (fromLauncher) {
            nextActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing pending ticks keeps finish and nextActivity from running after destroy.
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
