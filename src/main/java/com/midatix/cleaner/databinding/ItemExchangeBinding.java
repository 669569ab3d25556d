/*
 * Abstract binding for the item_exchange layout, holding final references to its five views and
 * the ExchangeBean shown in them. The static inflate and bind methods without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads do
 * the work through ViewDataBinding with the item_exchange layout id. Subclasses supply setM, which
 * must store the model in mM so getM returns it.
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;
import com.midatix.cleaner.bean.ExchangeBean;

public abstract class ItemExchangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivTaskImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSeparator;

  /**
   * Written by the subclass's setM; read by getM and by executeBindings.
   */
  @Bindable
  public ExchangeBean mM;

  /**
   * _localFieldCount is the number of observable model fields the subclass tracks; the Impl class
   * passes 0.
   */
  public ItemExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout item, ImageView ivTaskImg, TextView tvPrice, TextView tvTitle,
      View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item = item;
    this.ivTaskImg = ivTaskImg;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setM(@Nullable ExchangeBean m);

  @Nullable
  public ExchangeBean getM() {
    return mM;
  }

  /**
   * Example: inflate(inflater, parent, false) is used to build a list row without attaching it,
   * keeping the parent's layout parameters for measuring.
   */
  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each public factory ends here or in the overloads below, so the layout id
   * R.layout.item_exchange is fixed for all of them.
   */
  @Deprecated
  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeBinding>inflateInternal(inflater, R.layout.item_exchange, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemExchangeBinding>inflateInternal(inflater, R.layout.item_exchange, null, false, component);
  }

  @Deprecated
  public static ItemExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_exchange.
    return (ItemExchangeBinding)bind(component, view, R.layout.item_exchange);
  }
}
