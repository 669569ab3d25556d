/*
 * Holds the views of the dialog_reward layout: a Button, a Guideline, two ImageViews, two
 * TextViews and a plain View. It provides static factories that inflate that layout or bind to a
 * view already inflated from it. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its counterpart that takes one. That counterpart calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the dialog_reward layout id, and
 * the result is a subclass whose constructor has filled every field.
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

public abstract class DialogRewardBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final ImageView imageView17;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvRewardCount;
    @NonNull
    public final TextView tvRewardInfo;
    @NonNull
    public final View view10;

    /**
     * Each field is assigned exactly once, from views the subclass found by id. The Guideline is
     * exposed as a field even though, within a ConstraintLayout, it only serves to position other
     * views.
     */
    public DialogRewardBinding(Object bindingComponent, View view, int localFieldCount, Button confirmButton, Guideline guideline2, ImageView imageView17, ImageView ivClose, TextView tvRewardCount, TextView tvRewardInfo, View view10) {
        super(bindingComponent, view, localFieldCount);
        this.confirmButton = confirmButton;
        this.guideline2 = guideline2;
        this.imageView17 = imageView17;
        this.ivClose = ivClose;
        this.tvRewardCount = tvRewardCount;
        this.tvRewardInfo = tvRewardInfo;
        this.view10 = view10;
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // Setting attachToRoot to true adds the inflated tree to viewGroup. Setting it to false,
        // with a non-null viewGroup, only borrows that viewGroup's layout parameters.
        return ViewDataBinding.<DialogRewardBinding>inflateInternal(layoutInflater, R.layout.dialog_reward, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return ViewDataBinding.<DialogRewardBinding>inflateInternal(layoutInflater, R.layout.dialog_reward, null, false, component);
    }

    public static DialogRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from dialog_reward, since the layout id decides which binding
        // class is built.
        return (DialogRewardBinding) ViewDataBinding.bind(component, view, R.layout.dialog_reward);
    }
}
