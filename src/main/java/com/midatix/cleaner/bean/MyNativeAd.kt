package com.midatix.cleaner.bean

import com.tradplus.ads.open.nativead.TPNative

/**
 * List item wrapping a loaded native ad, bound to item_ad_view.
 */
data class MyNativeAd(
    val tpNative: TPNative
)
