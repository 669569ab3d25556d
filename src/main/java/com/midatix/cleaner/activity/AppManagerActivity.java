/*
 * Hosts a two-page pager that lists user apps and system apps, with tab labels kept in step by a
 * TabLayoutMediator. initData sets up the toolbar, status bar, back button, pager and tabs. It
 * also writes a preference flag and logs an analytics event. A native banner ad is built only when
 * the user status is "Have expired". The banner is kept in a field so that onDestroy can release
 * it.
 */
package com.midatix.cleaner.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.midatix.cleaner.AdUnitId;
import com.midatix.cleaner.R;
import com.midatix.cleaner.base.BaseActivity;
import com.midatix.cleaner.databinding.ActivityAppManagerBinding;
import com.midatix.cleaner.fragment.AppFragment;
import com.midatix.cleaner.utils.ExchangeUtils;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import java.util.Objects;

import com.gyf.immersionbar.ImmersionBar;

public final class AppManagerActivity extends BaseActivity<ActivityAppManagerBinding> {
    /**
     * Stays null unless showNativeBanner ran, which is why onDestroy checks it.
     */
    private TPNativeBanner tpNativeBanner;

    /**
     * The banner view is added to the ad frame right after the request starts, whatever the load
     * result; only a failure callback changes the layout.
     */
    private final void showNativeBanner() {
        TPNativeBanner tPNativeBanner = new TPNativeBanner(this);
        tPNativeBanner.setAdListener(new BannerAdListener() {
            @Override
            public void onAdLoadFailed(TPAdError tpAdError) {
                // Collapses the whole frame on a failed load, so no empty space stays where the ad
                // would be.
                getMBinding().adFrame.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(TPAdInfo  tpAdInfo) {
            }

            @Override
            public void onAdClosed(TPAdInfo  tpAdInfo) {
            }

            @Override
            public void onAdImpression(TPAdInfo  tpAdInfo) {
            }

            @Override
            public void onAdLoaded(TPAdInfo  tpAdInfo) {
            }
        });
        tPNativeBanner.loadAd(AdUnitId.TRADPLUS_NATIVE);
        this.tpNativeBanner = tPNativeBanner;

        getMBinding().adFrame.addView(this.tpNativeBanner);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Stores the string "1" under the key "show_dialog" in the default SPUtils preferences
        // each time this screen opens.
        com.blankj.utilcode.util.SPUtils.getInstance().put("show_dialog", "1");
        getMBinding().toolbar.setTitle("");
        setSupportActionBar(getMBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Objects.equals handles a null status without throwing; any value other than exactly
        // "Have expired" hides the ad frame.
        if (Objects.equals(ExchangeUtils.Companion.getInstance().getUserStatus(), "Have expired")) {
            showNativeBanner();
            getMBinding().adFrame.setVisibility(View.VISIBLE);
        } else {
            getMBinding().adFrame.setVisibility(View.GONE);
        }
        FirebaseAnalytics firebaseAnalytics = getFirebaseAnalytics();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("event_app_list", null);
        }
        ImmersionBar statusBar = ImmersionBar.with(this);
        // Throws if the bar parameters are null, before any styling is applied.
        Objects.requireNonNull(statusBar.getBarParams());
        statusBar.statusBarDarkFont(true, 0.2F);
        // init applies the settings chained before it, so it has to come after statusBarDarkFont.
        statusBar.init();
        getMBinding().layoutBack.setOnClickListener(view -> onBackClick(this, view));
        // The item count is fixed at 2, so createFragment only sees 0 (user apps) or 1 (system
        // apps); the fallback branch for other indices returns the user list.
        getMBinding().vp.setAdapter(new FragmentStateAdapter(this) {
            public int getItemCount() {
                return 2;
            }

            public Fragment createFragment(int i) {
                if (i == 0) {
                    return new AppFragment(AppFragment.TYPE_USER);
                }
                return i != 1 ? new AppFragment(AppFragment.TYPE_USER) : new AppFragment(AppFragment.TYPE_SYSTEM);
            }
        });
        // attach links tab positions to pager pages, and configureTab labels positions 0 and 1.
        new TabLayoutMediator(getMBinding().tabLayout, getMBinding().vp,
                (tab, i) -> configureTab(this, tab, i)).attach();
    }

    private static final void onBackClick(AppManagerActivity activity, View view) {
        activity.onBackPressed();
    }

    private static final void configureTab(AppManagerActivity activity, TabLayout.Tab tab, int i) {
        if (i == 0) {
            tab.setText(activity.getString(R.string.user_app));
        } else if (i == 1) {
            tab.setText(activity.getString(R.string.system_app));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here: it triggers back navigation and returns true to
        // consume the event.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is released only if it was created, which happens only for the expired
        // status.
        if (tpNativeBanner != null) {
            tpNativeBanner.onDestroy();
        }
    }
}
