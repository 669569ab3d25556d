/*
 * Abstract binding for the item_fun_info layout, holding public references to five views and the
 * AppFunction model mM. The parameterless and component-free factories pass DataBindingUtil's
 * default component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.item_fun_info through ViewDataBinding. Subclasses implement setM, which must store the
 * model in mM so getM returns it.
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;
import com.midatix.cleaner.bean.AppFunction;

public abstract class ItemFunInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View view;

  /**
   * Stored by the subclass's setM and returned by getM.
   */
  @Bindable
  public AppFunction mM;

  /**
   * The subclass passes the views in this parameter order, taken from its bindings array by slot,
   * so reordering parameters here means reordering the casts there.
   */
  public ItemFunInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView4, TextView textView4, TextView textView5, TextView tvStart, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView4 = imageView4;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvStart = tvStart;
    this.view = view;
  }

  public abstract void setM(@Nullable AppFunction m);

  @Nullable
  public AppFunction getM() {
    return mM;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new view is added to
   * root.
   */
  @NonNull
  public static ItemFunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFunInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFunInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each public factory ends here or in the next overload, so all of them use
   * R.layout.item_fun_info.
   */
  @Deprecated
  @NonNull
  public static ItemFunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFunInfoBinding>inflateInternal(inflater, R.layout.item_fun_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFunInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFunInfoBinding>inflateInternal(inflater, R.layout.item_fun_info, null, false, component);
  }

  @Deprecated
  public static ItemFunInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_fun_info.
    return (ItemFunInfoBinding)bind(component, view, R.layout.item_fun_info);
  }
}
