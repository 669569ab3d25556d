/*
 * Supplies the lazy initializer for ExchangeUtils: a stateless zero-argument Kotlin function whose
 * invoke returns a new ExchangeUtils each time it is called.
 */
package com.midatix.cleaner.utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ExchangeUtilsInstanceFactory extends Lambda<ExchangeUtils> implements Function0<ExchangeUtils> {
    public static final ExchangeUtilsInstanceFactory INSTANCE = new ExchangeUtilsInstanceFactory();

    public ExchangeUtilsInstanceFactory() {
        super(0);
    }

    @Override // Function0
    public final ExchangeUtils invoke() {
        return new ExchangeUtils();
    }
}
