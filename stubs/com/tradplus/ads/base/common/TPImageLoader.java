// Stand-in for the TradPlus SDK's com.tradplus.ads.base.common.TPImageLoader: ad image loading, without network.
package com.tradplus.ads.base.common;

import android.widget.ImageView;

public class TPImageLoader {
    private static final TPImageLoader INSTANCE = new TPImageLoader();

    private TPImageLoader() {
    }

    public static TPImageLoader getInstance() {
        return INSTANCE;
    }

    /** Nothing is fetched over the network, so the view keeps what it already shows. */
    public void loadImage(ImageView imageView, String url) {
    }
}
