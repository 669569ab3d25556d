/*
 * Gives typed access to fourteen views of the activity_clear_rubbish layout. These include two
 * LottieAnimationViews, two RecyclerViews, a MaterialButton, a Toolbar and three TextViews. Every
 * field is final and is assigned once by the constructor from views a subclass provides. The bind
 * and inflate overloads that take no component fetch DataBindingUtil's default component. They
 * forward to deprecated overloads, which call ViewDataBinding with
 * R.layout.activity_clear_rubbish.
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.midatix.cleaner.R;

public abstract class ActivityClearRubbishBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Held as FrameLayout, so only FrameLayout and View methods apply without a cast.
   */
  @NonNull
  public final FrameLayout llAnimation;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llData;

  /**
   * llClean, llData and llScan share the LinearLayout type, so only argument position keeps them
   * apart.
   */
  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final RecyclerView rv;

  /**
   * rv and rvFun are both RecyclerViews; each needs its own adapter.
   */
  @NonNull
  public final RecyclerView rvFun;

  /**
   * animationView and scanningView are both LottieAnimationView, so swapping them in the
   * constructor would compile but bind the wrong views.
   */
  @NonNull
  public final LottieAnimationView scanningView;

  @NonNull
  public final MaterialButton slClean;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvPath;

  /**
   * tvPath, tvSssss and tvTotalSize are three TextViews told apart only by constructor position.
   */
  @NonNull
  public final TextView tvSssss;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final View view1;

  /**
   * Parameters follow alphabetical field order; a subclass must pass the views in exactly this
   * order.
   */
  public ActivityClearRubbishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, FrameLayout llAnimation, LinearLayout llClean,
      LinearLayout llData, LinearLayout llScan, RecyclerView rv, RecyclerView rvFun,
      LottieAnimationView scanningView, MaterialButton slClean, Toolbar toolbar, TextView tvPath,
      TextView tvSssss, TextView tvTotalSize, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.llAnimation = llAnimation;
    this.llClean = llClean;
    this.llData = llData;
    this.llScan = llScan;
    this.rv = rv;
    this.rvFun = rvFun;
    this.scanningView = scanningView;
    this.slClean = slClean;
    this.toolbar = toolbar;
    this.tvPath = tvPath;
    this.tvSssss = tvSssss;
    this.tvTotalSize = tvTotalSize;
    this.view1 = view1;
  }

  public static ActivityClearRubbishBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none is set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClearRubbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClearRubbishBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the layout id and casts it to this type.
    return (ActivityClearRubbishBinding)bind(component, view, R.layout.activity_clear_rubbish);
  }

  @Deprecated
  @NonNull
  public static ActivityClearRubbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root view; attachToRoot decides whether it is
    // also added to root.
    return ViewDataBinding.<ActivityClearRubbishBinding>inflateInternal(inflater, R.layout.activity_clear_rubbish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClearRubbishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClearRubbishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout params and stays detached until the
    // caller adds it.
    return ViewDataBinding.<ActivityClearRubbishBinding>inflateInternal(inflater, R.layout.activity_clear_rubbish, null, false, component);
  }
}
