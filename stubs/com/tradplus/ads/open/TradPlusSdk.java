// Stand-in for the TradPlus SDK's com.tradplus.ads.open.TradPlusSdk: initialisation without any ad network behind it.
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    private static volatile String appId;

    private TradPlusSdk() {
    }

    /** Records the app id. The stand-in's ads are local placeholders, so nothing is contacted. */
    public static void initSdk(Context context, String appId) {
        TradPlusSdk.appId = appId;
    }
}
