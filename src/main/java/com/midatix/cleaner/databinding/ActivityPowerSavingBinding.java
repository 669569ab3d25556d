/*
 * Holds typed references to the views of the activity_power_saving layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the same layout resource, and
 * every bind overload ends in ViewDataBinding.bind. Either way, callers receive a concrete
 * subclass whose constructor has filled the final view fields. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(), so they behave like the deprecated ones
 * given that default.
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.midatix.cleaner.R;
import com.midatix.cleaner.weight.RadarView;

public abstract class ActivityPowerSavingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View view1;

  /**
   * Assigns each view once. The subclass passes views it has already found by id, so these fields
   * are set before any caller can read them and never change afterwards. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  public ActivityPowerSavingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout constraintLayout, ImageView ivAppIcon,
      ImageView ivBattery, LinearLayout layoutBack, RadarView radarView, RecyclerView rv,
      Toolbar toolbar, TextView tvCurrent, TextView tvStatus, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.constraintLayout = constraintLayout;
    this.ivAppIcon = ivAppIcon;
    this.ivBattery = ivBattery;
    this.layoutBack = layoutBack;
    this.radarView = radarView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvCurrent = tvCurrent;
    this.tvStatus = tvStatus;
    this.view1 = view1;
  }

  @NonNull
  public static ActivityPowerSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. When it is true, the inflated root is added to root.
    // When it is false, a non-null root only supplies layout parameters, and a null root leaves
    // the view unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPowerSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPowerSavingBinding>inflateInternal(inflater, R.layout.activity_power_saving, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPowerSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPowerSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view has no layout parameters from a parent
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityPowerSavingBinding>inflateInternal(inflater, R.layout.activity_power_saving, null, false, component);
  }

  public static ActivityPowerSavingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPowerSavingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPowerSavingBinding)bind(component, view, R.layout.activity_power_saving);
  }
}
