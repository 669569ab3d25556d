package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

/**
 * Abstract binding for R.layout.item_power_saving, the static "optimized" header row at the top
 * of the memory-boost and battery-saver result lists. It exposes no views and no variables.
 */
public abstract class ItemPowerSavingBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields. The Impl passes 0.
   */
  public ItemPowerSavingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPowerSavingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The short overloads delegate to the deprecated ones with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the deprecated overload with the default component and a null parent.
   */
  @NonNull
  public static ItemPowerSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component for a view that is already inflated.
   */
  @NonNull
  public static ItemPowerSavingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the actual inflation. The non-deprecated overloads pass the default
   * component here.
   */
  @Deprecated
  @NonNull
  public static ItemPowerSavingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPowerSavingBinding>inflateInternal(inflater, R.layout.item_power_saving, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPowerSavingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no parent layout params.
    return ViewDataBinding.<ItemPowerSavingBinding>inflateInternal(inflater, R.layout.item_power_saving, null, false, component);
  }

  @Deprecated
  public static ItemPowerSavingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_power_saving layout, or the cast fails.
    return (ItemPowerSavingBinding)bind(component, view, R.layout.item_power_saving);
  }
}
