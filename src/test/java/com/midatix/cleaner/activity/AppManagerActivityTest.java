/*
 * Drives the app manager screen under Robolectric, opened from the main screen's fourth card. Fake
 * packages go into the shadow package manager before launch, and each tab's list is read once its
 * background load has filled it. The test then checks an uninstall click, the banner frame, and
 * that a page stays on the event bus after its view is rebuilt. The coin reward test also uses the
 * static helpers idle and openFromMain. SPUtils is cleared before and after each test, so stored
 * flags from one run do not reach the next.
 */
package com.midatix.cleaner.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.midatix.cleaner.MainActivity;
import com.midatix.cleaner.R;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AppManagerActivityTest {

    /** Each test starts as a new user: blankj's SPUtils keeps its preferences object across Robolectric tests. */
    @Before
    @After
    public void newUser() {
        SPUtils.getInstance().clear(true);
    }

    /**
     * Moves the main looper's clock forward by ms and runs each task that falls due in that span.
     * It does not wait in real time.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the main screen, clicks the entry found by click(main), and brings up the activity it starts. */
    static <T extends Activity> T openFromMain(Class<T> cls, java.util.function.Function<MainActivity, View> entry) {
        // setup() runs create, start and resume, so the main screen is laid out before the entry
        // view is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        entry.apply(main).performClick();
        // The click only records the intent on the shadow. The next activity is built from that
        // intent by hand below, and the assert fails if a different class was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, next).setup().get();
        idle(500);
        return activity;
    }

    /**
     * loadLabel returns nonLocalizedLabel for this package, so that label is the name the list
     * shows. The flags decide whether the app counts as a user or a system app.
     */
    private static void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The names shown in tab f<page>, once its background load has filled the list. */
    private static List<String> names(FragmentActivity activity, int page) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // Runs up to 100 rounds of 50 ms, about 5 s. The list is filled off the main thread, so
        // real time must pass as well as looper time. If no row appears in that time, the list
        // comes back empty.
        for (int i = 0; i < 100 && names.isEmpty(); i++) {
            Thread.sleep(50);
            idle(50);
            // Pager pages are found by the tag "f" plus their position. The page's RecyclerView is
            // looked up afresh each round because its rows may be rebound.
            View page0 = activity.getSupportFragmentManager().findFragmentByTag("f" + page).getView();
            RecyclerView rv = page0.findViewById(R.id.rv);
            for (int j = 0; j < rv.getChildCount(); j++) {
                names.add(((TextView) rv.getChildAt(j).findViewById(R.id.textView2)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void fourthCardListsUserAndSystemAppsAndUninstalls() throws Exception {
        install("com.example.one", "One", 0);
        install("com.example.two", "Two", 0);
        install("com.example.sys", "Sys", ApplicationInfo.FLAG_SYSTEM);
        AppManagerActivity am = openFromMain(AppManagerActivity.class, main -> {
            RecyclerView cards = main.findViewById(R.id.recycler_view);
            // The fourth card may lie outside the laid-out area, and
            // findViewHolderForAdapterPosition gives null for an unbound position. So the list
            // scrolls to it and idles before the holder is read.
            cards.scrollToPosition(3);
            idle(100);
            return cards.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.sl_fun);
        });
        // Opening the app manager stores show_dialog as "1".
        assertEquals("1", SPUtils.getInstance().getString("show_dialog"));
        TabLayout tabs = am.findViewById(R.id.tab_layout);
        assertEquals("User Apps", tabs.getTabAt(0).getText().toString());
        assertEquals("System Apps", tabs.getTabAt(1).getText().toString());

        List<String> user = names(am, 0);
        // Only the two apps installed with flags 0 may be on the user tab; the FLAG_SYSTEM one
        // must not. The list's text serves as the failure message.
        assertTrue(user.toString(), user.contains("One") && user.contains("Two") && !user.contains("Sys"));
        RecyclerView rv = am.getSupportFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.rv);
        // names was built in child order, so the index of "Two" there is also the index of its row
        // view.
        View row = rv.getChildAt(user.indexOf("Two"));
        assertTrue(((android.widget.ImageView) row.findViewById(R.id.imageView)).getDrawable() != null);
        row.findViewById(R.id.sl_uninstall).performClick();
        Intent uninstall = shadowOf(am).getNextStartedActivity();
        // The uninstall button starts the platform delete action with a package: URI naming that
        // row's app.
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.two", uninstall.getDataString());

        tabs.getTabAt(1).view.performClick();
        // The system page is created when the tab is switched, so its load gets a second of looper
        // time before names reads it.
        idle(1000);
        assertEquals(List.of("Sys"), names(am, 1));

        // A new user's status is "Have expired": the banner loads into the visible ad frame.
        View adFrame = am.findViewById(R.id.ad_frame);
        assertEquals(View.VISIBLE, adFrame.getVisibility());
        assertTrue(((android.view.ViewGroup) adFrame).getChildAt(0) instanceof TPNativeBanner);
        assertTrue(((android.view.ViewGroup) ((android.view.ViewGroup) adFrame).getChildAt(0)).getChildCount() > 0);

        // A page whose view is destroyed and made again stays on the event bus.
        Fragment page = am.getSupportFragmentManager().findFragmentByTag("f0");
        // commitNow runs each transaction at once, so the page's view is destroyed and created
        // again before the registration check.
        am.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        am.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(page));
    }
}
