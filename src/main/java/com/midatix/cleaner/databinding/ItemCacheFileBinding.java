/*
 * Typed handle for the item_cache_file row, exposing its check box, the iv image and the
 * tvCacheSize label, along with the bindable CacheFile held in mM. Every static inflate and bind
 * method resolves to R.layout.item_cache_file, passing DataBindingUtil.getDefaultComponent() when
 * no component is given. setM is abstract, so the subclass decides how a CacheFile reaches the
 * views.
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;
import com.midatix.cleaner.bean.CacheFile;

public abstract class ItemCacheFileBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * Null until setM stores a value; getM returns this field directly.
   */
  @Bindable
  public CacheFile mM;

  public ItemCacheFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ImageView iv, TextView tvCacheSize) {
    // The local field count is passed through to ViewDataBinding, which sizes its observer slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.iv = iv;
    this.tvCacheSize = tvCacheSize;
  }

  public abstract void setM(@Nullable CacheFile m);

  @Nullable
  public CacheFile getM() {
    return mM;
  }

  @NonNull
  public static ItemCacheFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCacheFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCacheFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent lets the inflater build layout parameters for it even when attachToRoot
    // is false.
    return ViewDataBinding.<ItemCacheFileBinding>inflateInternal(inflater, R.layout.item_cache_file, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCacheFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCacheFileBinding>inflateInternal(inflater, R.layout.item_cache_file, null, false, component);
  }

  public static ItemCacheFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   */
  @Deprecated
  public static ItemCacheFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created or reused for the view, which is what
    // makes this cast hold.
    return (ItemCacheFileBinding)bind(component, view, R.layout.item_cache_file);
  }
}
