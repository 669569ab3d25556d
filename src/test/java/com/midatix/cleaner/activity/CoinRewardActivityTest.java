/*
 * Tests the coin reward screen, opened from the main screen's fl_integral view. Each reward video
 * adds 500 coins. An exchange turns coins into one more ad-free day, stored as a date status, and
 * that status keeps the banner off both the main and app manager screens. The helpers click the
 * first row of the exchange and task lists, and borrow idle and openFromMain from the app manager
 * test.
 */
package com.midatix.cleaner.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.midatix.cleaner.MainActivity;
import com.midatix.cleaner.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static com.midatix.cleaner.activity.AppManagerActivityTest.idle;
import static com.midatix.cleaner.activity.AppManagerActivityTest.openFromMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CoinRewardActivityTest {

    @Before
    @After
    public void newUser() {
        // Cleared before and after each test, so coins and any stored expiry start from nothing.
        SPUtils.getInstance().clear(true);
    }

    private static CoinRewardActivity open() {
        return openFromMain(CoinRewardActivity.class, main -> main.findViewById(R.id.fl_integral));
    }

    private static String text(CoinRewardActivity c, int id) {
        return ((TextView) c.findViewById(id)).getText().toString();
    }

    private static void exchange(CoinRewardActivity c) {
        ((RecyclerView) c.findViewById(R.id.rv_exchange)).getChildAt(0).findViewById(R.id.item).performClick();
        // The idle lets the exchange's toast and labels update.
        idle(100);
    }

    /**
     * Clicks the open button of the first task row, the reward video.
     */
    private static void tapVideoTask(CoinRewardActivity c) {
        ((RecyclerView) c.findViewById(R.id.rv_task)).getChildAt(0).findViewById(R.id.tv_open_task).performClick();
    }

    /** Plays one reward video, checks RewardPopup shows +500, and closes it. */
    private static void watchVideo(CoinRewardActivity c) {
        tapVideoTask(c);
        idle(100);
        // The popup has a parent while shown and none once its confirm button is clicked.
        assertNotNull(c.getRewardPopup().getParent());
        assertEquals("+500", ((TextView) c.getRewardPopup().findViewById(R.id.tv_reward_count)).getText().toString());
        c.getRewardPopup().findViewById(R.id.confirm_button).performClick();
        assertNull(c.getRewardPopup().getParent());
    }

    @Test
    public void videosEarnCoinsAndExchangeBuysOneAdFreeDay() {
        CoinRewardActivity c = open();
        assertEquals("0", text(c, R.id.tv_gold_count));
        assertEquals("Have expired", text(c, R.id.tv_vip_time));
        assertEquals("Consume 3000 gold coins", text(c, R.id.tv_price));
        // With 0 coins the exchange is refused with a toast, and neither the count nor the status
        // changes.
        exchange(c);
        assertEquals("Not enough coins.", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(c, R.id.tv_gold_count));
        assertEquals("Have expired", text(c, R.id.tv_vip_time));

        for (int i = 1; i <= 5; i++) {
            watchVideo(c);
            assertEquals(String.valueOf(500 * i), text(c, R.id.tv_gold_count));
        }
        // 5 × 500 = 2500 coins. The exchange takes 2000, leaving 500, and sets the status to
        // tomorrow's date.
        exchange(c);
        assertEquals("Exchange successful!", ShadowToast.getTextOfLatestToast());
        assertEquals("500", text(c, R.id.tv_gold_count));
        assertEquals(LocalDate.now().plusDays(1).toString(), text(c, R.id.tv_vip_time));

        // With a date as status, neither the main screen nor the app manager loads a banner.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Neither screen may add a child to its ad frame, and the app manager's frame must be
        // GONE.
        AppManagerActivity am = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        idle(500);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.ad_frame)).getChildCount());
        assertEquals(0, ((ViewGroup) am.findViewById(R.id.ad_frame)).getChildCount());
        assertEquals(View.GONE, am.findViewById(R.id.ad_frame).getVisibility());
    }

    @Test
    public void secondExchangeExtendsFromStoredExpiry() {
        CoinRewardActivity c = open();
        for (int round = 1; round <= 2; round++) {
            // Four videos give exactly 2000 coins, spent to 0 in each round. The second round adds
            // a day to the stored date, giving today plus two.
            for (int i = 0; i < 4; i++) {
                watchVideo(c);
            }
            exchange(c);
            assertEquals("0", text(c, R.id.tv_gold_count));
            assertEquals(LocalDate.now().plusDays(round).toString(), text(c, R.id.tv_vip_time));
        }
    }

    @Test
    public void tapBeforeNextAdLoadedToastsAndCreditsOnce() {
        CoinRewardActivity c = open();
        tapVideoTask(c);
        // A second tap before the next ad has loaded shows the loading toast. After idling, only
        // one 500 has been credited.
        tapVideoTask(c);
        assertEquals(c.getString(R.string.ad_loading), ShadowToast.getTextOfLatestToast());
        idle(100);
        assertEquals("500", text(c, R.id.tv_gold_count));
    }
}
