// Stand-in for the TradPlus SDK's com.tradplus.ads.base.bean.TPBaseAd: the loaded ad handed to NativeAdListener.onAdLoaded.
package com.tradplus.ads.base.bean;

public class TPBaseAd {
}
