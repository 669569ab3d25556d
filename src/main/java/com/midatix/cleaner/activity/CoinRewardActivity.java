/*
 * Shows the user's coin balance and ad-free status, lists coin exchanges and coin-earning tasks,
 * and grants coins when a rewarded video is completed. initData sets up the toolbar, starts
 * loading the rewarded ad, fills both counters and builds both lists. exchangeUtils is assigned at
 * the end of initData, before any row can be tapped. A finished video runs rewardCoin, which
 * credits coins, shows rewardPopup and refreshes the counters, and then another ad is requested.
 * Each exchange attempt also ends with refreshData, so the counters follow the stored totals.
 */
package com.midatix.cleaner.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.blankj.utilcode.util.SPUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.midatix.cleaner.AdUnitId;
import com.midatix.cleaner.R;
import com.midatix.cleaner.base.BaseActivity;
import com.midatix.cleaner.bean.ExchangeBean;
import com.midatix.cleaner.bean.NewTaskBean;
import com.midatix.cleaner.databinding.ActivityCoinRewardBinding;
import com.midatix.cleaner.utils.CoinUtils;
import com.midatix.cleaner.utils.ExchangeUtils;
import com.midatix.cleaner.utils.ToastTools;
import com.midatix.cleaner.weight.RewardPopup;
import com.midatix.cleaner.weight.ViewUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.reward.RewardAdListener;
import com.tradplus.ads.open.reward.TPReward;

import java.lang.reflect.Modifier;
import java.util.ArrayList;

import kotlin.Unit;

import logging.Logger;

import com.drake.brv.utils.RecyclerUtilsKt;

public final class CoinRewardActivity extends BaseActivity<ActivityCoinRewardBinding> implements View.OnClickListener {

    /**
     * Instance used only by the exchange click handler; refreshData reads status from the shared
     * ExchangeUtils.Companion instance instead.
     */
    ExchangeUtils exchangeUtils;

    /**
     * Rewarded ad held for the activity's lifetime and reloaded after each reward, so a later
     * showRewardedVideo call can find it ready.
     */
    private TPReward mTpReward;

    /**
     * Created at the end of initRecyclerView and reused for every reward; rewardCoin dereferences
     * it, so it must be set before a reward arrives.
     */
    public RewardPopup rewardPopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_reward;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Writes this flag through SPUtils' default preferences each time the screen is set up.
        SPUtils.getInstance().put("show_dialog", "1");

        getMBinding().toolbar.setTitle("");
        setSupportActionBar(getMBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ViewUtils.INSTANCE.setOnClickListeners(this);

        initRewardAd();
        refreshData();
        initRecyclerView();
        exchangeUtils = new ExchangeUtils();
    }

    private void initRecyclerView() {
        // A single exchange offer, rendered by item_exchange.
        ArrayList<ExchangeBean> exchangeBeans = CollectionsKt.arrayListOf(
                new ExchangeBean("0", getString(R.string.remove_ads_for_1_day), "3000", "1")
        );
        RecyclerView rvExchange = getMBinding().rvExchange;
        RecyclerUtilsKt.linear(rvExchange, RecyclerView.VERTICAL, false, true, false);

        RecyclerUtilsKt.setup(rvExchange, (it, recyclerView) -> {
                    // BRV maps model classes to layouts: interface types are registered through
                    // addInterfaceType so implementing classes match, and concrete classes go
                    // straight into the type pool; the branch is chosen at runtime from the class
                    // modifiers.
                    if (Modifier.isInterface(ExchangeBean.class.getModifiers())) {
                        it.addInterfaceType(ExchangeBean.class, (receiver, position) -> R.layout.item_exchange);
                    } else {
                        it.getTypePool().put(ExchangeBean.class, (receiver, position) -> R.layout.item_exchange);
                    }
                    // Tapping a row attempts the exchange; exchangeTime(2000) reports success or
                    // failure, and either way the counters are refreshed afterwards so a changed
                    // balance shows at once.
                    it.onClick(new int[]{R.id.item}, (holder, position) -> {
                        ExchangeBean bean = holder.getModel();
                        bean.getType();
                        if (exchangeUtils.exchangeTime(2000)) {
                            ToastTools.showToast(getString(R.string.exchange_success));
                            // The event is logged only on success, and only when the base class
                            // supplies an analytics instance.
                            FirebaseAnalytics back = getFirebaseAnalytics();
                            if (back != null)
                                back.logEvent("event_exchange_coin", null);
                        } else {
                            ToastTools.showToast(getString(R.string.coins_is_not_enough));
                        }
                        refreshData();
                        // The Kotlin callback expects Unit, so the Java lambda returns
                        // Unit.INSTANCE.
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }
        ).setModels(exchangeBeans);

        // A single task of type 1 with a video icon; the coins actually granted come from the 500
        // passed to rewardCoin in onAdReward.
        ArrayList<NewTaskBean> newTaskBeans = CollectionsKt.arrayListOf(
                new NewTaskBean(1, getString(R.string.watch_a_video), "500", R.drawable.ic_video)
        );
        RecyclerView rvTask = getMBinding().rvTask;
        RecyclerUtilsKt.linear(rvTask, RecyclerView.VERTICAL, false, true, false);

        RecyclerUtilsKt.setup(rvTask, (it, recyclerView) -> {
                    if (Modifier.isInterface(NewTaskBean.class.getModifiers())) {
                        it.addInterfaceType(NewTaskBean.class, (receiver, itemPosition) -> R.layout.item_new_task);
                    } else {
                        it.getTypePool().put(NewTaskBean.class, (receiver, itemPosition) -> R.layout.item_new_task);
                    }
                    // Only the open button reacts; task type 1 starts the rewarded video, and any
                    // other type does nothing.
                    it.onClick(new int[]{R.id.tv_open_task}, (holder, position) -> {
                        NewTaskBean bean = holder.getModel();
                        TextView tv = holder.findView(R.id.tv_open_task);
                        if (bean.getTaskType() == 1) {
                            showRewardedVideo();
                        }
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }
        ).setModels(newTaskBeans);

        rewardPopup = new RewardPopup(this);
    }

    private void initRewardAd() {
        mTpReward = new TPReward(this, AdUnitId.TRADPLUS_REWARD_ID, false);
        // The same scenario name is passed to showAd in showRewardedVideo.
        mTpReward.entryAdScenario("ENTRY_CLEAN_COIN_REWARD");
        mTpReward.setAdListener(new RewardAdListener() {
            @Override
            public void onAdLoaded(TPAdInfo tpAdInfo) {
            }

            @Override
            public void onAdFailed(TPAdError tpAdError) {
            }

            @Override
            public void onAdImpression(TPAdInfo tpAdInfo) {
            }

            @Override
            public void onAdClicked(TPAdInfo tpAdInfo) {
            }

            @Override
            public void onAdClosed(TPAdInfo tpAdInfo) {
            }

            @Override
            public void onAdVideoError(TPAdInfo tpAdInfo, TPAdError tpAdError) {
            }

            @Override
            public void onAdPlayAgainReward(TPAdInfo tpAdInfo) {
            }

            // Credits 500 coins and logs the event, then requests a new ad right away so that
            // isReady can report a fresh one on the next tap.
            @Override
            public void onAdReward(TPAdInfo tpAdInfo) {
                FirebaseAnalytics back = getFirebaseAnalytics();
                if (back != null)
                    back.logEvent("event_play_video_coin", null);

                rewardCoin(500);
                mTpReward.loadAd();
            }
        });
        // Initial load; until it completes, showRewardedVideo only shows the loading toast.
        mTpReward.loadAd();
    }

    @Override
    public void onClick(View view) {
    }

    final void refreshData() {
        // Both values are read from shared singletons, so the counters reflect totals changed on
        // other screens too.
        getMBinding().tvGoldCount.setText(CoinUtils.Companion.getInstance().getUserCoinCount());
        getMBinding().tvVipTime.setText(ExchangeUtils.Companion.getInstance().getUserStatus());
    }

    private void rewardCoin(int coin) {
        // Coins are credited before the popup is touched, so an exception caught below does not
        // lose the reward.
        CoinUtils.Companion.getInstance().increaseCoin(coin);
        try {
            PopupInfo popupInfo = new PopupInfo();
            // The amount is set in onShow, once the popup is being shown, rather than before
            // show() is called.
            popupInfo.xPopupCallback = new SimpleCallback() {
                @Override
                public void onShow(BasePopupView popupView) {
                    super.onShow(popupView);
                    getRewardPopup().setCoin(coin);
                }
            };
            BasePopupView popupView = getRewardPopup();
            // Each reward installs a new popupInfo, so the callback carries this call's coin
            // amount.
            popupView.popupInfo = popupInfo;
            popupView.show();
        } catch (Exception e) {
            Logger.error(String.valueOf(e.getMessage()));
        }
        refreshData();
    }

    /**
     * Shows the ad only when it is loaded and otherwise tells the user it is still loading; does
     * nothing if mTpReward is null.
     */
    final void showRewardedVideo() {
        if (mTpReward != null) {
            if (mTpReward.isReady()) {
                mTpReward.showAd(this, "ENTRY_CLEAN_COIN_REWARD");
            } else {
                ToastTools.showToast(getString(R.string.ad_loading));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final TPReward getMTpReward() {
        return mTpReward;
    }

    public final void setMTpReward(TPReward mTpReward) {
        this.mTpReward = mTpReward;
    }

    public final RewardPopup getRewardPopup() {
        return rewardPopup;
    }

    public final void setRewardPopup(RewardPopup rewardPopup) {
        this.rewardPopup = rewardPopup;
    }

}
