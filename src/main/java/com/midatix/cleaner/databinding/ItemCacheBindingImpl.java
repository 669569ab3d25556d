/*
 * Keeps an item_cache row in step with a CacheListItem. setM moves the listener registration to
 * the new item, stores it in mM, sets dirty bit 0x1 and requests a rebind. While the item is
 * registered, a whole-object change reported through onFieldChange sets the same bit.
 * executeBindings snapshots and clears the flags under the lock, then writes the item's checked
 * state, icon and name into checkBox, imageView2 and mboundView2. Bit 0x2 marks the full
 * invalidation queued at construction.
 */
package com.midatix.cleaner.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.midatix.cleaner.R;
import com.midatix.cleaner.bean.CacheListItem;
import com.midatix.cleaner.weight.ViewUtils;
import com.lihang.ShadowLayout;

public class ItemCacheBindingImpl extends ItemCacheBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // item and tv_size are found by id in slots 4 and 5. Slots 1 to 3 come from the binding
        // tags on the icon, the name label and the check box.
        sViewsWithIds.put(R.id.item, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
    }
    // views
    @NonNull
    private final ShadowLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    // status bit flags
    private long mDirtyFlags = -1L;

    public ItemCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCacheBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observer slot, which updateRegistration(0, M)
        // uses for the bound item.
        super(bindingComponent, root, 1
            , (MaterialCheckBox) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.checkBox.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 1 is the id of the variable m
        if (1 == variableId) {
            setM((CacheListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable CacheListItem M) {
        // Registering before assigning mM moves the listener from the old item to the new one;
        // passing null only drops the old listener.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((CacheListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(CacheListItem M, int fieldId) {
        // field id 0 means every property changed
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CacheListItem m = mM;
        Drawable mMCacheIcon = null;
        boolean mMChecked = false;
        String mMCacheName = null;

        // Example: right after construction the flags are 0x2 and mM is null, so the check box is
        // unchecked and the icon and name are null. After setM, the 0x1 bit makes the same mask
        // match and the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (m != null) {
                    // read m.cacheIcon
                    mMCacheIcon = m.getCacheIcon();
                    // read m.checked
                    mMChecked = m.getChecked();
                    // read m.cacheName
                    mMCacheName = m.getCacheName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, mMChecked);
            // ViewUtils.setImageUrl receives the drawable as its second argument and null for the
            // other six.
            ViewUtils.setImageUrl(this.imageView2, mMCacheIcon, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.mboundView2, mMCacheName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
