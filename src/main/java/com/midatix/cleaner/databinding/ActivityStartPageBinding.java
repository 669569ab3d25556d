/*
 * Holds two views of the activity_start_page layout, a ProgressBar and a TextView, and provides
 * factories that inflate that layout or bind to an existing view inflated from it. All inflate
 * overloads end in ViewDataBinding.inflateInternal, and both bind overloads end in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is filled in whenever no component
 * is passed.
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

public abstract class ActivityStartPageBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView tvLoad;

    /**
     * localFieldCount is passed through to the base class, which sizes its array of field
     * observers from it; the subclass passes 0.
     */
    public ActivityStartPageBinding(Object bindingComponent, View view, int localFieldCount, ProgressBar pb, TextView tvLoad) {
        super(bindingComponent, view, localFieldCount);
        this.pb = pb;
        this.tvLoad = tvLoad;
    }

    @NonNull
    public static ActivityStartPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStartPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot set to true, the layout is added to viewGroup. With false, a non-null
        // viewGroup only supplies layout parameters.
        return ViewDataBinding.<ActivityStartPageBinding>inflateInternal(layoutInflater, R.layout.activity_start_page, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ActivityStartPageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStartPageBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityStartPageBinding>inflateInternal(layoutInflater, R.layout.activity_start_page, null, false, component);
    }

    public static ActivityStartPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStartPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds for a view inflated from activity_start_page, because that layout id
        // picks which binding class is created.
        return (ActivityStartPageBinding) ViewDataBinding.bind(component, view, R.layout.activity_start_page);
    }
}
