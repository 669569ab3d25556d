/*
 * Declares two no-argument setup callbacks, initView and initRecyclerView, for an implementing
 * class.
 */
package com.midatix.cleaner.inter;

public interface BaseViewInterface {
    void initView();

    void initRecyclerView();
}
