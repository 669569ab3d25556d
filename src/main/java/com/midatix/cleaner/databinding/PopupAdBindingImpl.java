/*
 * Binds the popup_ad layout. The root, the close button and the ad frame are each looked up once
 * by id and handed to the base class fields. The layout has no variables or expressions, so the
 * dirty-flag cycle only records that a first pass is pending and then clears it.
 */
package com.midatix.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

public class PopupAdBindingImpl extends PopupAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The close button comes first in the layout, the ad frame second. Slot 0 is the root.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ad_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopupAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 3 is the root plus 2 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable object is ever watched, so no later data
        // change can trigger a rebind.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared first, then setRootTag stores this binding on the root
        // so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The single flag 0x1 makes hasPendingBindings true until the scheduled executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is assigned rather than OR-ed because 0x1 is the only flag this layout has.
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
        // Every variable id is reported as set even though nothing is stored, so a caller passing
        // any variable gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flags is all a rebind does, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
