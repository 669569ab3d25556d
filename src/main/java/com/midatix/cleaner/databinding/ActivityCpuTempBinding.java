/*
 * Abstract binding for the CPU temperature screen. It keeps nine views as final fields, set once
 * by its subclass's constructor, and offers static bind and inflate factories tied to
 * R.layout.activity_cpu_temp. The factories without a component forward to the deprecated
 * overloads with DataBindingUtil's default component, and those call ViewDataBinding's bind or
 * inflateInternal with this layout's id, which picks ActivityCpuTempBindingImpl.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.iostyle.rainview.RainView;
import com.midatix.cleaner.R;
import com.midatix.cleaner.weight.CountNumberView;

/**
 * Base binding for R.layout.activity_cpu_temp, holding nine views: the scan panel with its
 * temperature counter, scan line, status text, rain and Lottie effects, and the result list.
 */
public abstract class ActivityCpuTempBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * The field name follows the layout id exactly, R.id.imageView7.
   */
  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final RainView rainView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScanInfo;

  /**
   * Typed as CountNumberView, so the Impl's cast of slot 7 fails if the view with id tv_temp is of
   * another class.
   */
  @NonNull
  public final CountNumberView tvTemp;

  /**
   * The parameters are in alphabetical field order, while the Impl passes bindings[6], [3], [4],
   * [2], [5], [9], [1], [8] and [7]. Keep both sides aligned when editing.
   */
  public ActivityCpuTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView imageView7, ImageView ivScan,
      LinearLayout llScan, RainView rainView, RecyclerView rv, Toolbar toolbar,
      TextView tvScanInfo, CountNumberView tvTemp) {
    // _localFieldCount sizes the base class's table of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.imageView7 = imageView7;
    this.ivScan = ivScan;
    this.llScan = llScan;
    this.rainView = rainView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvScanInfo = tvScanInfo;
    this.tvTemp = tvTemp;
  }

  /**
   * Shortcut that uses the default component, in place of the deprecated overload that takes one.
   */
  public static ActivityCpuTempBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCpuTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: when true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCpuTempBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes the binding class, so a view from another layout fails on the cast.
    return (ActivityCpuTempBinding)bind(component, view, R.layout.activity_cpu_temp);
  }

  @Deprecated
  @NonNull
  public static ActivityCpuTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the returned binding; the layout id decides which class is
    // built.
    return ViewDataBinding.<ActivityCpuTempBinding>inflateInternal(inflater, R.layout.activity_cpu_temp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCpuTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so it goes through the overload that inflates unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCpuTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityCpuTempBinding>inflateInternal(inflater, R.layout.activity_cpu_temp, null, false, component);
  }
}
