/*
 * Declares one no-argument callback, onShowAdComplete, that implementers supply.
 */
package com.midatix.cleaner.inter;

public interface OnShowAdCompleteListener {

    void onShowAdComplete();

}
