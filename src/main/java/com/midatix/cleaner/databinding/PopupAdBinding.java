package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

/**
 * Base binding for R.layout.popup_ad, the content of MyPopup: a close button and the frame the
 * native ad is rendered into.
 */
public abstract class PopupAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The parameters are in alphabetical field order, while the Impl passes bindings[2] and [1].
   */
  public PopupAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageView ivClose) {
    // The Impl passes 0 because the popup has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.ivClose = ivClose;
  }

  /**
   * Uses the default binding component. The overloads taking a component are deprecated.
   */
  public static PopupAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the popup root takes its layout params from root but is not added to
   * it.
   */
  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_ad layout, or the cast fails.
    return (PopupAdBinding)bind(component, view, R.layout.popup_ad);
  }

  /**
   * This overload does the actual inflation. The non-deprecated overloads pass the default
   * component here.
   */
  @Deprecated
  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupAdBinding>inflateInternal(inflater, R.layout.popup_ad, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null parent, so the root's layout_* attributes
    // are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returned is not attached to any parent.
    return ViewDataBinding.<PopupAdBinding>inflateInternal(inflater, R.layout.popup_ad, null, false, component);
  }
}
