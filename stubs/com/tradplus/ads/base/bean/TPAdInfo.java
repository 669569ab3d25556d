// Stand-in for the TradPlus SDK's com.tradplus.ads.base.bean.TPAdInfo: what the listeners are told about an ad.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
    /** Name of the network that served the ad. */
    public String adSourceName;
}
