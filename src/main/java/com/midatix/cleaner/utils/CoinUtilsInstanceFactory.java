package com.midatix.cleaner.utils;

import a6.a_2;

import b6.j_2;

/**
 * Lazy factory that builds the CoinUtils singleton on first access.
 */
final class CoinUtilsInstanceFactory extends j_2<CoinUtils> implements a_2<CoinUtils> {
    public static final CoinUtilsInstanceFactory INSTANCE = new CoinUtilsInstanceFactory();

    public CoinUtilsInstanceFactory() {
        super(0);
    }

    @Override // a6.a_2
    public final CoinUtils invoke() {
        return new CoinUtils(null);
    }
}
