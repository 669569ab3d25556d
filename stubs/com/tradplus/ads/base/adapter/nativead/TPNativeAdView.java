// Stand-in for the TradPlus SDK's com.tradplus.ads.base.adapter.nativead.TPNativeAdView: the content of a native ad,
// which a TPNativeAdRender puts into its views.
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    private String title;
    private String subTitle;
    private String callToAction;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    /** The stand-in's ads carry no media view. */
    public View getMediaView() {
        return null;
    }

    /** The stand-in's ads carry no image. */
    public Drawable getMainImage() {
        return null;
    }

    /** The stand-in's ads carry no image URL. */
    public String getMainImageUrl() {
        return null;
    }
}
