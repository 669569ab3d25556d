// Stand-in for the TradPlus SDK's com.tradplus.ads.mgr.nativead.TPCustomNativeAd: a loaded native ad, as returned by
// TPNative.getNativeAd(), that renders itself into a container through a TPNativeAdRender.
package com.tradplus.ads.mgr.nativead;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import com.tradplus.ads.base.bean.TPBaseAd;
import com.tradplus.ads.open.nativead.TPNativeAdRender;

public class TPCustomNativeAd extends TPBaseAd {
    private final TPNativeAdView adContent;
    private final Runnable onFirstShown;
    private boolean shown;

    /** onFirstShown runs after the first showAd() that put the ad on screen (the impression). */
    public TPCustomNativeAd(TPNativeAdView adContent, Runnable onFirstShown) {
        this.adContent = adContent;
        this.onFirstShown = onFirstShown;
    }

    /**
     * Lets render build the ad's view from this ad's content and puts that view into container in place of what the
     * container held. Does nothing without a container or a render.
     */
    public void showAd(ViewGroup container, TPNativeAdRender render, String sceneId) {
        if (container == null || render == null) {
            return;
        }
        ViewGroup adLayout = render.renderAdView(adContent);
        if (adLayout == null) {
            return;
        }
        ViewParent parent = adLayout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(adLayout);
        }
        container.removeAllViews();
        container.addView(adLayout);
        if (!shown) {
            shown = true;
            if (onFirstShown != null) {
                onFirstShown.run();
            }
        }
    }
}
