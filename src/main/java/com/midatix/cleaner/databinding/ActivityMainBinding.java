package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.midatix.cleaner.R;
import com.midatix.cleaner.weight.WaveProgress;

/**
 * Base binding for R.layout.activity_main, the main screen. The DrawerLayout root holds the
 * toolbar, the memory wave, the coin entry, the feature grid and the banner frame; the drawer
 * panel is the included layout_drawer, exposed as its own binding in layoutDrawer.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adFrame;

  /**
   * Filled from bindings[0], the root slot, so drawerLayout is the same view as getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flIntegral;

  /**
   * This is a child binding for the included layout, not a view. The drawer's views are reached
   * through it.
   */
  @NonNull
  public final LayoutDrawerBinding layoutDrawer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The layout must declare WaveProgress itself at this id, or the cast into this field fails.
   */
  @NonNull
  public final WaveProgress waveProgress;

  /**
   * The parameters are in alphabetical field order, while the Impl passes bindings[5], [0], [3],
   * [6], [4], [1] and [2].
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adFrame, DrawerLayout drawerLayout, FrameLayout flIntegral,
      LayoutDrawerBinding layoutDrawer, RecyclerView recyclerView, Toolbar toolbar,
      WaveProgress waveProgress) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.adFrame = adFrame;
    this.drawerLayout = drawerLayout;
    this.flIntegral = flIntegral;
    this.layoutDrawer = layoutDrawer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.waveProgress = waveProgress;
  }

  /**
   * This is the non-deprecated entry point and uses the default binding component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes the binding class, so a view from another layout fails on the cast.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here picks the binding class that is returned.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the deprecated overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returned is not attached to any parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }
}
