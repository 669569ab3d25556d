/*
 * Shows a centered XPopup dialog with a close button and an optional TradPlus native ad. In
 * onCreate the popup binds its layout, wires the close button to dismiss, and renders the ad into
 * the bound adView only if mNativeAd was already assigned. Rendering passes showAd a
 * TPNativeAdRender that inflates item_ad, fills its media, title, subtitle and call-to-action
 * views from the ad data, and registers those views with the renderer. Callers must therefore set
 * mNativeAd before the popup is created.
 */
package com.midatix.cleaner.weight

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.midatix.cleaner.R
import com.midatix.cleaner.databinding.PopupAdBinding
import com.lxj.xpopup.core.CenterPopupView
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView
import com.tradplus.ads.base.common.TPImageLoader
import com.tradplus.ads.open.nativead.TPNative
import com.tradplus.ads.open.nativead.TPNativeAdRender

import logging.Logger

class MyPopup (context: Context) : CenterPopupView(context) {
    /**
     * This is read once, in onCreate, so an ad assigned after that point is not rendered by this
     * class.
     */
    var mNativeAd: TPNative? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_ad
    }

    override fun onCreate() {
        super.onCreate()
        // The inflated popup_ad layout is bound here, and binding stays uninitialized until this
        // runs.
        binding = DataBindingUtil.bind(getPopupImplView())!!
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        if (mNativeAd!=null){

            renderNativeAd(binding.adView)
        }
    }

    lateinit var binding : PopupAdBinding
    private fun renderNativeAd( mAdView: FrameLayout) {
        // The property is copied to a local value so the null check can smart-cast it, because a
        // mutable property cannot be smart-cast.
        val mNativeAd = this.mNativeAd
        if (mNativeAd!=null){
            // If getNativeAd() returns null, nothing is shown and the frame stays empty.
            mNativeAd.getNativeAd()?.showAd(mAdView, object : TPNativeAdRender(){
                override fun createAdLayoutView(): ViewGroup {
                    val inflater = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    return inflater.inflate(R.layout.item_ad, null) as ViewGroup
                }

                override fun renderAdView(tpNativeAdView: TPNativeAdView): ViewGroup {
                    // Each render inflates a fresh item_ad layout, and that layout is returned to
                    // the SDK at the end.
                    val mAdViewParent = createAdLayoutView()
                    val adMedia = mAdViewParent.findViewById<ImageView>(R.id.ad_media)
                    try {
                        if (adMedia != null) {
                            // When the SDK supplies its own media view, that view replaces the
                            // ImageView at index 0 of the same parent and reuses its layout
                            // params. Otherwise the ImageView shows the ready drawable or loads
                            // the image URL.
                            if (tpNativeAdView.mediaView != null) {
                                val params = adMedia.layoutParams
                                val parent = adMedia.parent
                                if (parent != null) {
                                    (parent as ViewGroup).removeView(adMedia)
                                    (parent as ViewGroup).addView(tpNativeAdView.mediaView, 0, params)
                                }
                            } else {
                                if (tpNativeAdView.mainImage != null) {
                                    adMedia.setImageDrawable(tpNativeAdView.mainImage)
                                } else if (tpNativeAdView.mainImageUrl != null) {
                                    TPImageLoader.getInstance().loadImage(adMedia, tpNativeAdView.mainImageUrl)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Errors while swapping or loading the media are only logged, so the text
                        // fields are still filled below.
                        e.message?.let { Logger.log(it) }
                    }

                    val headline = mAdViewParent.findViewById<TextView>(R.id.ad_headline)
                    if (headline != null && tpNativeAdView.title != null) {
                        headline.setText(tpNativeAdView.title)
                    }

                    val advertiser = mAdViewParent.findViewById<TextView>(R.id.ad_advertiser)
                    if (advertiser != null && tpNativeAdView.subTitle != null) {
                        advertiser.text = tpNativeAdView.subTitle
                    }
                    val cta = mAdViewParent.findViewById<TextView>(R.id.ad_call_to_action)
                    if (cta != null && tpNativeAdView.callToAction != null) {
                        cta.text = tpNativeAdView.callToAction
                    }
                    val adChoicesContainer = mAdViewParent.findViewById<FrameLayout>(R.id.tp_ad_choices_container)

                    // The filled views are registered with the renderer, and the ad-choices
                    // container is the only one passed false.
                    setImageView(adMedia, true)
                    setTitleView(headline, true)
                    setSubTitleView(advertiser, true)
                    setCallToActionView(cta, true)
                    setAdChoicesContainer(adChoicesContainer, false)

                    return mAdViewParent
                }
            }, "MAIN_ACTIVITY_DIALOG_NATIVE")
        }

    }
}
