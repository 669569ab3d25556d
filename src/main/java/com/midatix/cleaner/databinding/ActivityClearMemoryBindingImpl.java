/*
 * Fills ActivityClearMemoryBinding from a view tree. mapBindings gathers the views into a
 * fourteen-slot array: slot 0 holds the root ConstraintLayout and slots 1 to 13 hold the views
 * mapped in sViewsWithIds. The private constructor casts each slot and passes them to the
 * superclass in its alphabetical order. A lock-guarded dirty flag, set by invalidateAll and
 * cleared by executeBindings, tells hasPendingBindings whether a rebind is still due.
 */
package com.midatix.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

public class ActivityClearMemoryBindingImpl extends ActivityClearMemoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow this declaration order. For example, animation_view is slot 13 and
        // view1 is slot 2, so the first superclass argument is bindings[13] and the last is
        // bindings[2].
        sViewsWithIds.put(R.id.linearLayout, 1);
        sViewsWithIds.put(R.id.view1, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.cl_scan, 4);
        sViewsWithIds.put(R.id.imageView8, 5);
        sViewsWithIds.put(R.id.tv_memory_count, 6);
        sViewsWithIds.put(R.id.iv_app_icon, 7);
        sViewsWithIds.put(R.id.ll_clear, 8);
        sViewsWithIds.put(R.id.tv_app_size, 9);
        sViewsWithIds.put(R.id.tv_memory_countdown, 10);
        sViewsWithIds.put(R.id.rainView, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.animation_view, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityClearMemoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityClearMemoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.midatix.cleaner.weight.MomoryRadarView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.iostyle.rainview.RainView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.midatix.cleaner.weight.CountNumberView) bindings[6]
            , (com.midatix.cleaner.weight.CountNumberView) bindings[10]
            , (android.view.View) bindings[2]
            );
        // Slot 0 is the layout's root, which is distinct from clScan in slot 4 even though both
        // are ConstraintLayouts.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag starts at all ones and drops to 1 here; either value makes
            // hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, since no variables feed any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
