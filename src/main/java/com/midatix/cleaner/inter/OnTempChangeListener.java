/*
 * Declares one no-argument callback, onChangeColor, that implementers supply.
 */
package com.midatix.cleaner.inter;

public interface OnTempChangeListener {

    void onChangeColor();
}
