/*
 * Concrete binding for the CPU temperature screen. mapBindings finds the root LinearLayout and
 * nine id-tagged views in one walk, and the private constructor casts the ten slots into
 * ActivityCpuTempBinding's fields. No variable or observed field exists, so the rebind cycle is
 * one dirty bit that executeBindings clears without updating any view.
 */
package com.midatix.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

public class ActivityCpuTempBindingImpl extends ActivityCpuTempBinding  {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices 1 to 9 follow the layout's document order. Slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_scan, 2);
        sViewsWithIds.put(R.id.imageView7, 3);
        sViewsWithIds.put(R.id.iv_scan, 4);
        sViewsWithIds.put(R.id.rainView, 5);
        sViewsWithIds.put(R.id.animation_view, 6);
        // Slot 7 is cast to CountNumberView and becomes tvTemp, the last argument to the base
        // constructor.
        sViewsWithIds.put(R.id.tv_temp, 7);
        sViewsWithIds.put(R.id.tv_scan_info, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Constructor reached through the data binding mapper with the inflated root view.
     */
    public ActivityCpuTempBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 10 is the root plus 9 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCpuTempBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast's index must match its id's slot above.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.iostyle.rainview.RainView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (com.midatix.cleaner.weight.CountNumberView) bindings[7]
            );
        // The root has no id of its own and is taken from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root for DataBindingUtil.getBinding.
        setRootTag(root);
        // Leaves bit 0x1 set and a pass scheduled until executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones starting value with a single bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means a pass is still due.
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
        // The base was given 0 local fields, so nothing is registered to call this with a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit completes the pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
