/*
 * Supplies the lazy initializer for CoinUtils: a stateless zero-argument Kotlin function whose
 * invoke builds a new CoinUtils through the marker constructor.
 */
package com.midatix.cleaner.utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CoinUtilsInstanceFactory extends Lambda<CoinUtils> implements Function0<CoinUtils> {
    public static final CoinUtilsInstanceFactory INSTANCE = new CoinUtilsInstanceFactory();

    public CoinUtilsInstanceFactory() {
        super(0);
    }

    @Override // Function0
    public final CoinUtils invoke() {
        return new CoinUtils(null);
    }
}
