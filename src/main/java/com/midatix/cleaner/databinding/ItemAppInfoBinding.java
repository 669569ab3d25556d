/*
 * Typed handle for the item_app_info row layout, exposing its icon, its label and the sl_uninstall
 * ShadowLayout, plus the bindable AppInfo held in mM. Callers inflate or bind through the static
 * methods, all of which resolve to R.layout.item_app_info. They then call setM so the subclass
 * copies the item's icon and name into the views. getM only returns the field; it does not read
 * back from the views.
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
import com.midatix.cleaner.bean.AppInfo;
import com.lihang.ShadowLayout;

public abstract class ItemAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ShadowLayout slUninstall;

  @NonNull
  public final TextView textView2;

  @Bindable
  public AppInfo mM;

  public ItemAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ShadowLayout slUninstall, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.slUninstall = slUninstall;
    this.textView2 = textView2;
  }

  /**
   * The shown implementation stores the value in mM and schedules a rebind. A null value leaves
   * the views with no image and no text after the next pass.
   */
  public abstract void setM(@Nullable AppInfo m);

  @Nullable
  public AppInfo getM() {
    return mM;
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppInfoBinding>inflateInternal(inflater, R.layout.item_app_info, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAppInfoBinding>inflateInternal(inflater, R.layout.item_app_info, null, false, component);
  }

  public static ItemAppInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static ItemAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from item_app_info; the cast
    // depends on that layout id.
    return (ItemAppInfoBinding)bind(component, view, R.layout.item_app_info);
  }
}
