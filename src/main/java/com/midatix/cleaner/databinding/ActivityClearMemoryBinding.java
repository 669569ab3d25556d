/*
 * Gives typed access to thirteen views of the activity_clear_memory layout. These include Lottie
 * and rain animation views, a RecyclerView, a Toolbar, two CountNumberView counters and a
 * MomoryRadarView. Every field is final and is assigned once by the constructor from arguments a
 * subclass supplies. The bind and inflate overloads without a component fetch DataBindingUtil's
 * default component and forward to deprecated overloads. Those overloads call ViewDataBinding with
 * R.layout.activity_clear_memory.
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
import com.midatix.cleaner.weight.CountNumberView;
import com.midatix.cleaner.weight.MomoryRadarView;
import com.iostyle.rainview.RainView;

public abstract class ActivityClearMemoryBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout clScan;

  /**
   * Held as MomoryRadarView, so its own methods are callable without a cast.
   */
  @NonNull
  public final MomoryRadarView imageView8;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * linearLayout and llClear share the LinearLayout type, so swapping them in the constructor
   * would compile yet bind the wrong views.
   */
  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final RainView rainView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppSize;

  /**
   * tvMemoryCount and tvMemoryCountdown are both CountNumberView. The constructor tells them apart
   * only by position.
   */
  @NonNull
  public final CountNumberView tvMemoryCount;

  @NonNull
  public final CountNumberView tvMemoryCountdown;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View view1;

  /**
   * Parameters follow alphabetical field order; a subclass must pass each view in exactly this
   * position.
   */
  public ActivityClearMemoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ConstraintLayout clScan, MomoryRadarView imageView8,
      ImageView ivAppIcon, LinearLayout linearLayout, LinearLayout llClear, RainView rainView,
      RecyclerView rv, Toolbar toolbar, TextView tvAppSize, CountNumberView tvMemoryCount,
      CountNumberView tvMemoryCountdown, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.clScan = clScan;
    this.imageView8 = imageView8;
    this.ivAppIcon = ivAppIcon;
    this.linearLayout = linearLayout;
    this.llClear = llClear;
    this.rainView = rainView;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tvAppSize = tvAppSize;
    this.tvMemoryCount = tvMemoryCount;
    this.tvMemoryCountdown = tvMemoryCountdown;
    this.view1 = view1;
  }

  public static ActivityClearMemoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClearMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClearMemoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the shared binder match the view to this layout; the result is cast to
    // this type.
    return (ActivityClearMemoryBinding)bind(component, view, R.layout.activity_clear_memory);
  }

  @Deprecated
  @NonNull
  public static ActivityClearMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated root; attachToRoot decides whether it is also added
    // to root.
    return ViewDataBinding.<ActivityClearMemoryBinding>inflateInternal(inflater, R.layout.activity_clear_memory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClearMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClearMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the root view itself.
    return ViewDataBinding.<ActivityClearMemoryBinding>inflateInternal(inflater, R.layout.activity_clear_memory, null, false, component);
  }
}
