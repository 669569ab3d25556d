// Stand-in for the TradPlus SDK's com.tradplus.ads.open.nativead.TPNativeBanner: a view that loads a native ad and shows
// it in itself. With no ad network behind it, loadAd() succeeds at once with the placeholder ad of TPNative, rendered
// through the render given to setNativeAdRender (a plain title/subtitle/button layout when none is given); the
// listener is called on the main thread.
package com.tradplus.ads.open.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.mgr.nativead.TPCustomNativeAd;
import com.tradplus.ads.open.banner.BannerAdListener;

public class TPNativeBanner extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BannerAdListener listener;
    private TPNativeAdRender render;
    private TPCustomNativeAd ad;
    private String sceneId;

    public TPNativeBanner(Context context) {
        super(context);
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** Sets how the ad is drawn; an ad already loaded is drawn again with it. */
    public void setNativeAdRender(TPNativeAdRender render) {
        this.render = render;
        if (ad != null && render != null) {
            ad.showAd(this, render, sceneId);
        }
    }

    public void loadAd(String adUnitId) {
        loadAd(adUnitId, null);
    }

    /** Loads the placeholder ad and shows it in this view; onAdLoaded and onAdImpression follow on the main thread. */
    public void loadAd(String adUnitId, String sceneId) {
        this.sceneId = sceneId;
        mainHandler.post(() -> {
            TPAdInfo adInfo = TPNative.placeholderInfo();
            ad = new TPCustomNativeAd(TPNative.placeholderContent(), () -> mainHandler.post(() -> {
                if (listener != null) {
                    listener.onAdImpression(adInfo);
                }
            }));
            if (listener != null) {
                listener.onAdLoaded(adInfo);
            }
            ad.showAd(this, render != null ? render : new PlainRender(), this.sceneId);
        });
    }

    /** Drops the ad, its view and the listener; pending callbacks are not delivered. */
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        ad = null;
        removeAllViews();
    }

    /** Title, subtitle and a call-to-action button stacked vertically. */
    private final class PlainRender extends TPNativeAdRender {
        @Override
        public ViewGroup createAdLayoutView() {
            Context context = getContext();
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            TextView subTitle = new TextView(context);
            Button callToAction = new Button(context);
            layout.addView(title);
            layout.addView(subTitle);
            layout.addView(callToAction);
            setTitleView(title, true);
            setSubTitleView(subTitle, true);
            setCallToActionView(callToAction, true);
            return layout;
        }
    }
}
