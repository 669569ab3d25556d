// Stand-in for the TradPlus SDK's com.tradplus.ads.open.nativead.TPNativeAdRender: builds the view a native ad is
// shown in. Subclasses inflate the layout in createAdLayoutView() and register its views with the setters; the default
// renderAdView() creates that layout and fills the registered views from the ad.
package com.tradplus.ads.open.nativead;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

public abstract class TPNativeAdRender {
    // The boolean of each setter marks the view as clickable for the ad; the stand-in reports no clicks. The
    // placeholder ads have no icon or AdChoices, so those views are not kept.
    private TextView titleView;
    private TextView subTitleView;
    private TextView callToActionView;
    private ImageView imageView;

    public abstract ViewGroup createAdLayoutView();

    public ViewGroup renderAdView(TPNativeAdView tpNativeAdView) {
        ViewGroup adLayout = createAdLayoutView();
        if (titleView != null && tpNativeAdView.getTitle() != null) {
            titleView.setText(tpNativeAdView.getTitle());
        }
        if (subTitleView != null && tpNativeAdView.getSubTitle() != null) {
            subTitleView.setText(tpNativeAdView.getSubTitle());
        }
        if (callToActionView != null && tpNativeAdView.getCallToAction() != null) {
            callToActionView.setText(tpNativeAdView.getCallToAction());
        }
        if (imageView != null && tpNativeAdView.getMainImage() != null) {
            imageView.setImageDrawable(tpNativeAdView.getMainImage());
        }
        return adLayout;
    }

    public void setTitleView(TextView titleView, boolean clickable) {
        this.titleView = titleView;
    }

    public void setSubTitleView(TextView subTitleView, boolean clickable) {
        this.subTitleView = subTitleView;
    }

    public void setCallToActionView(TextView callToActionView, boolean clickable) {
        this.callToActionView = callToActionView;
    }

    public void setIconView(ImageView iconView, boolean clickable) {
    }

    public void setImageView(ImageView imageView, boolean clickable) {
        this.imageView = imageView;
    }

    public void setAdChoicesContainer(FrameLayout adChoicesContainer, boolean clickable) {
    }

    public void setAdChoiceView(ImageView adChoiceView, boolean clickable) {
    }
}
