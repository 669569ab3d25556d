package com.midatix.cleaner.utils;

import p5.e_2;
import p5.f_2;
import p5.g_2;

/**
 * Coin balance kept as an int under the preference key "coin"; reached through a lazy,
 * synchronized singleton.
 */
public final class CoinUtils {
    public static final Companion Companion = new Companion(null);

    private static final e_2<CoinUtils> instanceDelegate = f_2.b(g_2.SYNCHRONIZED, CoinUtilsInstanceFactory.INSTANCE);

    private CoinUtils() {
    }

    public CoinUtils(b6.f_2 marker) {
        this();
    }

    /**
     * No lower bound, so the balance can go negative; callers check first, as exchangeTime does.
     */
    public final void useCoin(int x) {
        com.blankj.utilcode.util.g_2 a = com.blankj.utilcode.util.g_2.a();
        // The read and the write are not atomic, so concurrent calls can lose an update.
        int i = Integer.parseInt(getUserCoinCount()) - x;
        a.a.edit().putInt("coin", i).apply();
    }

    public final void increaseCoin(int x) {
        com.blankj.utilcode.util.g_2 a = com.blankj.utilcode.util.g_2.a();
        int i = Integer.parseInt(getUserCoinCount()) + x;
        a.a.edit().putInt("coin", i).apply();
    }

    /**
     * Returns the balance as a string, with 0 when it has never been set.
     */
    public final String getUserCoinCount() {
        com.blankj.utilcode.util.g_2 a = com.blankj.utilcode.util.g_2.a();
        return String.valueOf(a.a.getInt("coin", 0));
    }

    public static final class Companion {
        private Companion() {
        }

        public final CoinUtils getInstance() {
            return instanceDelegate.getValue();
        }

        public Companion(b6.f_2 marker) {
            this();
        }
    }
}
