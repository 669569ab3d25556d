// Stand-in for the TradPlus SDK's com.tradplus.ads.open.nativead.TPNative: a native ad slot. With no ad network behind
// it, loadAd() succeeds at once with a plain placeholder ad (title, subtitle, call to action, no image); the listener is
// called on the main thread.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;

public class TPNative {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;
    private TPCustomNativeAd nativeAd;

    public TPNative(Context context, String adUnitId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Scenario statistics are not kept by the stand-in. */
    public void entryAdScenario(String sceneId) {
    }

    /** Loads the placeholder ad; onAdLoaded follows on the main thread. */
    public void loadAd() {
        mainHandler.post(() -> {
            TPAdInfo adInfo = placeholderInfo();
            TPCustomNativeAd ad = new TPCustomNativeAd(placeholderContent(), () -> mainHandler.post(() -> {
                if (listener != null) {
                    listener.onAdImpression(adInfo);
                }
            }));
            nativeAd = ad;
            if (listener != null) {
                listener.onAdLoaded(adInfo, ad);
            }
        });
    }

    /** The loaded ad, or null before a load has finished and after onDestroy(). */
    public TPCustomNativeAd getNativeAd() {
        return nativeAd;
    }

    /** Drops the ad and the listener; pending callbacks are not delivered. */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        nativeAd = null;
    }

    static TPAdInfo placeholderInfo() {
        TPAdInfo adInfo = new TPAdInfo();
        adInfo.adSourceName = "placeholder";
        return adInfo;
    }

    static TPNativeAdView placeholderContent() {
        TPNativeAdView content = new TPNativeAdView();
        content.setTitle("Sample ad");
        content.setSubTitle("A placeholder in place of a real ad");
        content.setCallToAction("Learn more");
        return content;
    }
}
