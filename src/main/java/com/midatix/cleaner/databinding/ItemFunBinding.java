/*
 * Abstract binding for the item_fun layout, exposing only the ShadowLayout slFun and the
 * AppFunction model mM. The other views of the layout stay private to the subclass. The
 * non-deprecated static factories fill in DataBindingUtil's default component, and the deprecated
 * ones inflate or bind R.layout.item_fun through ViewDataBinding. Subclasses implement setM and
 * must store the model in mM for getM.
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;
import com.midatix.cleaner.bean.AppFunction;
import com.lihang.ShadowLayout;

public abstract class ItemFunBinding extends ViewDataBinding {
  @NonNull
  public final ShadowLayout slFun;

  /**
   * Set only through setM; read by getM and by the subclass when binding.
   */
  @Bindable
  public AppFunction mM;

  /**
   * slFun is the one view the base class holds; the image and name views are kept private by the
   * subclass.
   */
  public ItemFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShadowLayout slFun) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slFun = slFun;
  }

  public abstract void setM(@Nullable AppFunction m);

  @Nullable
  public AppFunction getM() {
    return mM;
  }

  /**
   * Inflates and optionally attaches under root, using the default binding component.
   */
  @NonNull
  public static ItemFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All factories reach this overload or the next, so each of them inflates R.layout.item_fun.
   */
  @Deprecated
  @NonNull
  public static ItemFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFunBinding>inflateInternal(inflater, R.layout.item_fun, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFunBinding>inflateInternal(inflater, R.layout.item_fun, null, false, component);
  }

  @Deprecated
  public static ItemFunBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_fun.
    return (ItemFunBinding)bind(component, view, R.layout.item_fun);
  }
}
