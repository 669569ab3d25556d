/*
 * Abstract binding for the item_new_task layout, holding final references to its image and three
 * text views and the NewTaskBean model mM. The component-free static factories pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads inflate or bind
 * R.layout.item_new_task through ViewDataBinding. A subclass must implement setM and store the
 * model in mM so getM returns it.
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;
import com.midatix.cleaner.bean.NewTaskBean;

public abstract class ItemNewTaskBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTaskImg;

  @NonNull
  public final TextView tvOpenTask;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set through the subclass's setM and returned by getM; null until a model is set.
   */
  @Bindable
  public NewTaskBean mM;

  /**
   * _localFieldCount is how many observable model fields the subclass tracks; the four views come
   * in the order the fields are declared.
   */
  public ItemNewTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTaskImg, TextView tvOpenTask, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTaskImg = ivTaskImg;
    this.tvOpenTask = tvOpenTask;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setM(@Nullable NewTaskBean m);

  @Nullable
  public NewTaskBean getM() {
    return mM;
  }

  /**
   * Uses the default binding component; pass attachToRoot false for list rows that the parent adds
   * itself.
   */
  @NonNull
  public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All public factories end in this overload or the next, so every one uses
   * R.layout.item_new_task.
   */
  @Deprecated
  @NonNull
  public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewTaskBinding>inflateInternal(inflater, R.layout.item_new_task, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNewTaskBinding>inflateInternal(inflater, R.layout.item_new_task, null, false, component);
  }

  @Deprecated
  public static ItemNewTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_new_task.
    return (ItemNewTaskBinding)bind(component, view, R.layout.item_new_task);
  }
}
