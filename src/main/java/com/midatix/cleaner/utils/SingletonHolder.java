package com.midatix.cleaner.utils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public class SingletonHolder<T, A> {
    /**
     * Volatile so the double-checked read outside the lock sees a fully published instance.
     */
    private volatile T instance;

    private Function1<? super A, ? extends T> creator;

    public SingletonHolder(Function1<? super A, ? extends T> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    public final T getInstance(A arg) {
        T t;
        T t2 = instance;
        if (t2 != null) {
            return t2;
        }
        synchronized (this) {
            t = instance;
            if (t == null) {
                Function1<? super A, ? extends T> l_2 = creator;
                Intrinsics.checkNotNull(l_2);
                t = l_2.invoke(arg);
                instance = t;
                // The creator is dropped after first use, so it is invoked at most once and only
                // the first argument ever counts.
                creator = null;
            }
        }
        return t;
    }

    /**
     * Same lazy creation, but it keeps the creator reference.
     */
    public final T getInstance2(A arg) {
        T t2 = this.instance;
        if (t2 == null) {
            synchronized (this) {
                t2 = this.instance;
                if (t2 == null) {
                    Function1<? super A, ? extends T> l_2 = this.creator;
                    Intrinsics.checkNotNull(l_2);
                    t2 = l_2.invoke(arg);
                    this.instance = t2;
                }
            }
            return t2;
        }
        return t2;
    }
}
