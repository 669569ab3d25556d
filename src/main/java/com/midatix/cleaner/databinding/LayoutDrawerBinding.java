package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

/**
 * Base binding for R.layout.layout_drawer, the side panel of the main screen. It holds the four
 * menu entries (About, Privacy, Rate, Feedback) and is normally created by ActivityMainBindingImpl
 * through its include.
 */
public abstract class LayoutDrawerBinding extends ViewDataBinding {
  /**
   * Data binding sets nothing on these four views. Click handling is attached to them from
   * outside.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvEvaluation;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The parameters are in alphabetical field order, while the Impl passes bindings[1], [3], [4]
   * and [2].
   */
  public LayoutDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAbout, TextView tvEvaluation, TextView tvFeedback, TextView tvPrivacy) {
    // The Impl passes a local field count of 0 because the panel observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAbout = tvAbout;
    this.tvEvaluation = tvEvaluation;
    this.tvFeedback = tvFeedback;
    this.tvPrivacy = tvPrivacy;
  }

  /**
   * Uses the default binding component. The overloads taking a component are deprecated.
   */
  public static LayoutDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the panel takes its layout params from root but is not added to it.
   */
  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from layout_drawer.
    return (LayoutDrawerBinding)bind(component, view, R.layout.layout_drawer);
  }

  @Deprecated
  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDrawerBinding>inflateInternal(inflater, R.layout.layout_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returned is not attached to any parent.
    return ViewDataBinding.<LayoutDrawerBinding>inflateInternal(inflater, R.layout.layout_drawer, null, false, component);
  }
}
