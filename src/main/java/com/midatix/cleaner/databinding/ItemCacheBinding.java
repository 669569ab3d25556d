/*
 * Typed handle for the item_cache row, exposing its check box, its icon, the inner
 * ConstraintLayout item and the size label, together with the bindable CacheListItem in mM. The
 * static inflate and bind methods all resolve to R.layout.item_cache, filling in
 * DataBindingUtil.getDefaultComponent() where no component is passed. A caller inflates a row and
 * hands it a CacheListItem through setM, and the subclass pushes the item's values into the views.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.midatix.cleaner.R;
import com.midatix.cleaner.bean.CacheListItem;

public abstract class ItemCacheBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView tvSize;

  /**
   * Only setM writes this field. getM returns it as is, so it is null until setM is first called.
   */
  @Bindable
  public CacheListItem mM;

  public ItemCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkBox, ImageView imageView2, ConstraintLayout item, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageView2 = imageView2;
    this.item = item;
    this.tvSize = tvSize;
  }

  /**
   * The shown implementation also registers a listener on the item, so later changes to it can
   * mark the row for rebinding.
   */
  public abstract void setM(@Nullable CacheListItem m);

  @Nullable
  public CacheListItem getM() {
    return mM;
  }

  @NonNull
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCacheBinding>inflateInternal(inflater, R.layout.item_cache, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not added to any view group.
    return ViewDataBinding.<ItemCacheBinding>inflateInternal(inflater, R.layout.item_cache, null, false, component);
  }

  public static ItemCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static ItemCacheBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCacheBinding)bind(component, view, R.layout.item_cache);
  }
}
