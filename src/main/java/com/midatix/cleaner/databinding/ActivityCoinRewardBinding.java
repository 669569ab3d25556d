package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.midatix.cleaner.R;

/**
 * Base binding for R.layout.activity_coin_reward: the coin balance and ad-free status texts and
 * the two lists, one for exchanges and one for tasks.
 */
public abstract class ActivityCoinRewardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvExchange;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvVipTime;

  /**
   * The parameters are in alphabetical field order, while the Impl passes bindings[4], [5], [1],
   * [2] and [3]. The two RecyclerViews share a type, so a swap would not fail on a cast.
   */
  public ActivityCoinRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvExchange, RecyclerView rvTask, Toolbar toolbar, TextView tvGoldCount,
      TextView tvVipTime) {
    // _localFieldCount is the number of observable fields to track. The Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvExchange = rvExchange;
    this.rvTask = rvTask;
    this.toolbar = toolbar;
    this.tvGoldCount = tvGoldCount;
    this.tvVipTime = tvVipTime;
  }

  /**
   * Uses the default binding component. The overloads taking a component are deprecated.
   */
  public static ActivityCoinRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoinRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_coin_reward.
    return (ActivityCoinRewardBinding)bind(component, view, R.layout.activity_coin_reward);
  }

  @Deprecated
  @NonNull
  public static ActivityCoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here selects ActivityCoinRewardBindingImpl as the returned binding.
    return ViewDataBinding.<ActivityCoinRewardBinding>inflateInternal(inflater, R.layout.activity_coin_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoinRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the deprecated overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoinRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returned is not attached to any parent.
    return ViewDataBinding.<ActivityCoinRewardBinding>inflateInternal(inflater, R.layout.activity_coin_reward, null, false, component);
  }
}
