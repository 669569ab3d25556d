/*
 * Binds a CacheFile model into a list-item layout whose root is a ShadowLayout. The public
 * constructor maps the view tree into a five-slot array. It passes the checkbox, image and size
 * text to the base class and keeps the root and name text itself. setM stores the model, observes
 * it as local field 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock and, when either bit is set, copies the icon, checked
 * state and name onto the views. A change the observed model reports under field id 0 also sets
 * bit 0x1, so the next pass refreshes the views.
 */
package com.midatix.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.cleaner.R;

public class ItemCacheFileBindingImpl extends ItemCacheFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the size text is listed here, at slot 4; it has an id but no bound value, so
        // executeBindings never writes to it.
        sViewsWithIds.put(R.id.tv_cache_size, 4);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvCacheName;

    public ItemCacheFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count of the bindings array, indices 0 to 4, which the private constructor
        // reads by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCacheFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because setM registers the model as observable field 0
        // through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The bound views carry tags in the layout; clearing them here leaves the view tags free
        // once mapping is done.
        this.checkBox.setTag(null);
        this.iv.setTag(null);
        this.rootLayout = (com.lihang.ShadowLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCacheName = (android.widget.TextView) bindings[2];
        this.tvCacheName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so a new item shows the null-model state (unchecked, no icon,
        // no name) until setM is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 alone still passes the 0x3 test in
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setM((com.midatix.cleaner.bean.CacheFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.midatix.cleaner.bean.CacheFile M) {
        // Moves the change listener from the previous model to M, so later changes inside M reach
        // onFieldChange with local id 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the same variable id that setVariable routes to setM.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.midatix.cleaner.bean.CacheFile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.midatix.cleaner.bean.CacheFile M, int fieldId) {
        // Only field id 0 marks the binding dirty; changes reported under any other id return
        // false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setM arriving during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMCacheName = null;
        com.midatix.cleaner.bean.CacheFile mM = this.mM;
        android.graphics.drawable.Drawable mMCacheIcon = null;
        boolean mMChecked = false;

        // Example: after setM alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the model is
        // read; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the locals keep their defaults, so the checkbox is unchecked
                // and the icon and name are cleared.
                if (mM != null) {
                    // read m.cacheIcon
                    mMCacheIcon = mM.getCacheIcon();
                    // read m.checked
                    mMChecked = mM.getChecked();
                    // read m.cacheName
                    mMCacheName = mM.getCacheName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, mMChecked);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iv, mMCacheIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCacheName, mMCacheName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
