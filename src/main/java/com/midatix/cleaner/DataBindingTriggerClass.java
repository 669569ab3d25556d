/*
 * An empty class whose only content is the BindingBuildInfo annotation from the data binding
 * library.
 */
package com.midatix.cleaner;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
