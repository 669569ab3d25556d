/*
 * Keeps an item_app_info row in step with an AppInfo. setM stores the object, sets dirty bit 0x1
 * and requests a rebind, and executeBindings later copies the icon and name into imageView and
 * textView2. Bit 0x2 marks the full invalidation queued by the constructor. Flags are read and
 * cleared under the instance lock, so a setM arriving during a pass sets a fresh bit and gets its
 * own rebind rather than being lost.
 */
package com.midatix.cleaner.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.midatix.cleaner.R;
import com.midatix.cleaner.bean.AppInfo;
import com.lihang.ShadowLayout;

public class ItemAppInfoBindingImpl extends ItemAppInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only sl_uninstall is located by id. Slots 1 and 2, for the icon and the label, are
        // filled from the binding tags those views carry in the layout.
        sViewsWithIds.put(R.id.sl_uninstall, 3);
    }
    // views
    @NonNull
    private final ShadowLayout mboundView0;
    // status bit flags
    private long mDirtyFlags = -1L;

    public ItemAppInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ShadowLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2. The 0x3 mask in executeBindings treats
                // it like a change to mM, so a fresh row still gets its icon and text written.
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
            setM((AppInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable AppInfo M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for m, so listeners on this binding
        // learn that mM was replaced.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppInfo m = mM;
        String mMName = null;
        Drawable mMIcon = null;

        // 0x3 covers both the mM bit and the full-invalidation bit. For example, after only setM
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the getters are read; with a null item, both
        // values stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (m != null) {
                    // read m.name
                    mMName = m.getName();
                    // read m.icon
                    mMIcon = m.getIcon();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imageView, mMIcon);
            TextViewBindingAdapter.setText(this.textView2, mMName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
