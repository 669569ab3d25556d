/*
 * Stores the user's coin balance as an int under the "coin" key of the default SPUtils preferences
 * and offers spend, add and read operations. Spend and add read the balance as text, parse it,
 * change it and write it back, with no locking between those steps. A single instance is created
 * lazily through Companion.getInstance, with CoinUtilsInstanceFactory building it.
 */
package com.midatix.cleaner.utils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class CoinUtils {
    public static final Companion Companion = new Companion(null);

    /**
     * SYNCHRONIZED mode makes the first getInstance call create exactly one instance, even when
     * several threads call it at once.
     */
    private static final Lazy<CoinUtils> instanceDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, CoinUtilsInstanceFactory.INSTANCE);

    private CoinUtils() {
    }

    public CoinUtils(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    /**
     * There is no floor here, so spending more than the balance stores a negative count.
     * ExchangeUtils.exchangeTime checks the balance before calling this.
     */
    public final void useCoin(int x) {
        com.blankj.utilcode.util.SPUtils a = com.blankj.utilcode.util.SPUtils.getInstance();
        int i = Integer.parseInt(getUserCoinCount()) - x;
        a.put("coin", i);
    }

    public final void increaseCoin(int x) {
        com.blankj.utilcode.util.SPUtils a = com.blankj.utilcode.util.SPUtils.getInstance();
        int i = Integer.parseInt(getUserCoinCount()) + x;
        a.put("coin", i);
    }

    /**
     * Returns "0" when no balance has been stored yet.
     */
    public final String getUserCoinCount() {
        com.blankj.utilcode.util.SPUtils a = com.blankj.utilcode.util.SPUtils.getInstance();
        return String.valueOf(a.getInt("coin", 0));
    }

    public static final class Companion {
        private Companion() {
        }

        public final CoinUtils getInstance() {
            return instanceDelegate.getValue();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
