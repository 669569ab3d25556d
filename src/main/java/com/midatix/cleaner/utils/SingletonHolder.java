/*
 * Holds one lazily built value of type T, created by the supplied function from an argument of
 * type A, using double-checked locking. Only the argument of the call that actually builds the
 * value is used; later arguments are ignored. getInstance drops the creator after building, while
 * getInstanceKeepingCreator keeps it.
 */
package com.midatix.cleaner.utils;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

public class SingletonHolder<T, A> {
    /**
     * Volatile, so the unlocked fast path sees a fully published instance.
     */
    private volatile T instance;

    private Function1<? super A, ? extends T> creator;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    public final T getInstance(A arg) {
        T result;
        T existing = instance;
        if (existing != null) {
            return existing;
        }
        synchronized (this) {
            // This is re-read under the lock because another thread may have built the value
            // between the first check and acquiring the lock.
            result = instance;
            if (result == null) {
                Function1<? super A, ? extends T> currentCreator = creator;
                Objects.requireNonNull(currentCreator);
                result = currentCreator.invoke(arg);
                instance = result;
                // Dropping the creator releases anything it captured. If the creator returned
                // null, the next call finds both fields null and requireNonNull throws.
                creator = null;
            }
        }
        return result;
    }

    /**
     * Works like getInstance but keeps the creator, so a creator that returns null is simply
     * called again on the next call.
     */
    public final T getInstanceKeepingCreator(A arg) {
        T result = this.instance;
        if (result == null) {
            synchronized (this) {
                result = this.instance;
                if (result == null) {
                    Function1<? super A, ? extends T> currentCreator = this.creator;
                    Objects.requireNonNull(currentCreator);
                    result = currentCreator.invoke(arg);
                    this.instance = result;
                }
            }
            return result;
        }
        return result;
    }
}
