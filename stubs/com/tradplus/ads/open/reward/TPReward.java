// Stand-in for the TradPlus SDK's com.tradplus.ads.open.reward.TPReward: a rewarded video slot. With no ad network
// behind it, loadAd() makes it ready at once, and showAd() reports impression, reward and close in that order; all
// callbacks come on the main thread.
package com.tradplus.ads.open.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public class TPReward {
    private static final int ERROR_NOT_READY = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final boolean autoLoad;
    private RewardAdListener listener;
    private boolean ready;

    /** With autoLoad the slot loads by itself at once and again after each shown ad. */
    public TPReward(Context context, String adUnitId, boolean autoLoad) {
        this.autoLoad = autoLoad;
        if (autoLoad) {
            loadAd();
        }
    }

    /** Scenario statistics are not kept by the stand-in. */
    public void entryAdScenario(String sceneId) {
    }

    public void setAdListener(RewardAdListener listener) {
        this.listener = listener;
    }

    /** Makes the slot ready; onAdLoaded follows on the main thread. */
    public void loadAd() {
        mainHandler.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(adInfo());
            }
        });
    }

    /** True after a finished load, until the ad is shown. */
    public boolean isReady() {
        return ready;
    }

    /** Plays the loaded ad: onAdImpression, onAdReward and onAdClosed follow; without one, onAdVideoError. */
    public void showAd(Activity activity, String sceneId) {
        TPAdInfo adInfo = adInfo();
        if (!ready) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onAdVideoError(adInfo, new TPAdError(ERROR_NOT_READY, "No ad is ready"));
                }
            });
            return;
        }
        ready = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdImpression(adInfo);
            }
            if (listener != null) {
                listener.onAdReward(adInfo);
            }
            if (listener != null) {
                listener.onAdClosed(adInfo);
            }
            if (autoLoad) {
                loadAd();
            }
        });
    }

    /** Drops the listener and the loaded ad; pending callbacks are not delivered. */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        ready = false;
    }

    private static TPAdInfo adInfo() {
        TPAdInfo adInfo = new TPAdInfo();
        adInfo.adSourceName = "placeholder";
        return adInfo;
    }
}
