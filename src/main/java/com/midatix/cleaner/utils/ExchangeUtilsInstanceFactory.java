package com.midatix.cleaner.utils;

import a6.a_2;

import b6.j_2;

/**
 * Lazy factory that builds the ExchangeUtils singleton on first access.
 */
final class ExchangeUtilsInstanceFactory extends j_2<ExchangeUtils> implements a_2<ExchangeUtils> {
    public static final ExchangeUtilsInstanceFactory INSTANCE = new ExchangeUtilsInstanceFactory();

    public ExchangeUtilsInstanceFactory() {
        super(0);
    }

    @Override // a6.a_2
    public final ExchangeUtils invoke() {
        return new ExchangeUtils();
    }
}
