/*
 * Exposes a Toolbar, a ProgressBar and a WebView from the activity_privacy layout as final fields,
 * and provides inflate and bind factories for that layout. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal with that layout, and each bind overload funnels into
 * ViewDataBinding.bind. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.midatix.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ProgressBar webProgress;
    @NonNull
    public final WebView webView;

    /**
     * Called by the subclass with views already located by id, so all three fields are filled
     * once, at construction.
     */
    public ActivityPrivacyBinding(Object bindingComponent, View view, int localFieldCount, Toolbar toolbar, ProgressBar webProgress, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.webProgress = webProgress;
        this.webView = webView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(layoutInflater, R.layout.activity_privacy, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root is detached, and the
        // caller must add it to a window or container.
        return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(layoutInflater, R.layout.activity_privacy, null, false, component);
    }

    public static ActivityPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from activity_privacy, since that layout id
        // selects which binding class is built.
        return (ActivityPrivacyBinding) ViewDataBinding.bind(component, view, R.layout.activity_privacy);
    }
}
