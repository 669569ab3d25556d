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

/**
 * Centered popup that shows the native ad held in mNativeAd, with a close button.
 */
class MyPopup (context: Context) : CenterPopupView(context) {
    var mNativeAd: TPNative? = null
    override fun getImplLayoutId(): Int {
        return R.layout.popup_ad
    }

    /**
     * mNativeAd must be assigned before the popup is created, because a later assignment is never
     * rendered.
     */
    override fun onCreate() {
        super.onCreate()
        // The binding is created here, so it must not be read before onCreate has run.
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
        // A local copy lets the null check smart-cast, which the mutable property does not allow.
        val mNativeAd = this.mNativeAd
        if (mNativeAd!=null){
            // Nothing is shown when the native object holds no loaded ad.
            mNativeAd.getNativeAd()?.showAd(mAdView, object : TPNativeAdRender(){
                override fun createAdLayoutView(): ViewGroup {
                    val inflater = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    return inflater.inflate(R.layout.item_ad, null) as ViewGroup
                }

                override fun renderAdView(view: TPNativeAdView): ViewGroup {
                    // Each render inflates a fresh item_ad layout, which becomes the returned ad
                    // view.
                    val mAdViewParent = createAdLayoutView()
                    val adMedia = mAdViewParent.findViewById<ImageView>(com.midatix.cleaner.R.id.ad_media)
                    try {
                        if (adMedia != null) {
                            // A media view from the ad takes the placeholder's slot at index 0 and
                            // keeps the placeholder's layout params. Without a media view, a
                            // drawable is preferred, then an image URL.
                            if (view.mediaView != null) {
                                val params = adMedia.layoutParams
                                val nativeMedia = adMedia.parent
                                if (nativeMedia != null) {
                                    (nativeMedia as ViewGroup).removeView(adMedia)
                                    (nativeMedia as ViewGroup).addView(view.mediaView, 0, params)
                                }
                            } else {
                                if (view.mainImage != null) {
                                    adMedia.setImageDrawable(view.mainImage)
                                } else if (view.mainImageUrl != null) {
                                    TPImageLoader.getInstance().loadImage(adMedia, view.mainImageUrl)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.message?.let { Logger.log(it) }
                    }

                    val headline = mAdViewParent.findViewById<TextView>(com.midatix.cleaner.R.id.ad_headline)
                    // A field is set only when both the view and the ad value exist, so layout
                    // defaults remain otherwise.
                    if (headline != null && view.title != null) {
                        val title = view.title
                        headline.setText(title)
                    }

                    val advertiser = mAdViewParent.findViewById<TextView>(com.midatix.cleaner.R.id.ad_advertiser)
                    if (advertiser != null && view.subTitle != null) {
                        val call = view.subTitle
                        advertiser.text = call
                    }
                    val cta = mAdViewParent.findViewById<TextView>(com.midatix.cleaner.R.id.ad_call_to_action)
                    if (cta != null && view.callToAction != null) {
                        val call = view.callToAction
                        cta.text = call
                    }
                    val adChoicesContainer = mAdViewParent.findViewById<FrameLayout>(com.midatix.cleaner.R.id.tp_ad_choices_container)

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
