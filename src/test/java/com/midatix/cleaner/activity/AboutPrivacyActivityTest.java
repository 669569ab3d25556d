/*
 * Tests the About and Privacy screens opened from the main screen's drawer. openFromDrawer clicks
 * a drawer entry, checks which activity was started, and sets that activity up with the intent,
 * requiring a visible toolbar with the home-as-up arrow. homeCloses clicks that arrow and expects
 * the screen to finish. The Privacy test also drives the WebView callbacks to check where the
 * policy loads, that followed links stay inside the WebView, and how the progress bar follows the
 * load.
 */
package com.midatix.cleaner.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.midatix.cleaner.MainActivity;
import com.midatix.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutPrivacyActivityTest {

    /** Clicks the drawer entry on the main screen and brings up the screen it starts, with its toolbar shown. */
    private static AppCompatActivity openFromDrawer(int entryId, Class<? extends AppCompatActivity> expected) {
        // A MainActivity built without an intent is enough here, because the drawer entries are
        // found by id without opening the drawer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(entryId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        // The screen is built with the exact intent MainActivity produced, so any extras it
        // carries reach the activity.
        AppCompatActivity screen = Robolectric.buildActivity(expected, next).setup().get();
        assertTrue(screen.findViewById(R.id.toolbar).isShown());
        // DISPLAY_HOME_AS_UP is the bit that shows the back arrow; other display options may be
        // set alongside it.
        assertTrue((screen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        return screen;
    }

    /** Clicks the toolbar's home arrow; the screen must then be closing. */
    private static void homeCloses(AppCompatActivity screen) {
        assertFalse(screen.isFinishing());
        ViewGroup toolbar = screen.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation arrow is an ImageButton child, so every ImageButton child
            // is clicked, not one found by id.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aboutFromDrawerShowsToolbarAndHomeClosesIt() {
        homeCloses(openFromDrawer(R.id.tv_about, AboutActivity.class));
    }

    @Test
    public void privacyLoadsPolicyHidesProgressAtHundredAndHomeClosesIt() {
        AppCompatActivity privacy = openFromDrawer(R.id.tv_privacy, PrivacyActivity.class);
        WebView web = privacy.findViewById(R.id.webView);
        ProgressBar progress = privacy.findViewById(R.id.web_progress);
        assertEquals("https://privacy-policy.example/", shadowOf(web).getLastLoadedUrl());
        // A link followed inside the page stays in this WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://privacy-policy.example/a"));
        assertEquals("https://privacy-policy.example/a", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(60, progress.getProgress());
        // Below 100, the bar shows the page's progress and stays visible.
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // At 100, the bar is hidden.
        assertEquals(View.GONE, progress.getVisibility());
        homeCloses(privacy);
    }
}
