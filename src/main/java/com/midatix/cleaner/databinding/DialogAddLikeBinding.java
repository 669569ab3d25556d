/*
 * Holds three TextViews from the dialog_add_like layout and offers static inflate and bind
 * factories for that layout. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * dialog_add_like, and every bind overload reaches ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() stands in whenever no component is given.
 */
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

public abstract class DialogAddLikeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvInfo;

    /**
     * The subclass supplies the views in cancel, confirm, info order, which differs from their
     * slot order in the id table. The constructor parameters, not the slot numbers, decide which
     * field receives which view.
     */
    public DialogAddLikeBinding(Object bindingComponent, View view, int localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvInfo) {
        super(bindingComponent, view, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public static DialogAddLikeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddLikeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogAddLikeBinding>inflateInternal(layoutInflater, R.layout.dialog_add_like, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static DialogAddLikeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAddLikeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes no parent, so the returned view has no layout parameters until the caller
        // attaches it somewhere.
        return ViewDataBinding.<DialogAddLikeBinding>inflateInternal(layoutInflater, R.layout.dialog_add_like, null, false, component);
    }

    public static DialogAddLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogAddLikeBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogAddLikeBinding) ViewDataBinding.bind(component, view, R.layout.dialog_add_like);
    }
}
