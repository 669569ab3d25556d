/*
 * Binds an AppFunction's name and image resources into the item_fun views. The model is not
 * observed: setM sets dirty bit 0x1 and requests a rebind, and onFieldChange always returns false.
 * Both values are int resource ids. A null model leaves them at 0, and executeBindings passes them
 * on as is. The root, image and name views are private here, while the ShadowLayout slot is handed
 * to the base class.
 */
package com.midatix.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.cleaner.R;

public class ItemFunBindingImpl extends ItemFunBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ShadowLayout is the only id-mapped view, at slot 3; slots 0 to 2 are the tagged
        // root, image and name.
        sViewsWithIds.put(R.id.sl_fun, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView ivFunImg;
    @NonNull
    private final android.widget.TextView tvFunName;

    public ItemFunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lihang.ShadowLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivFunImg = (android.widget.ImageView) bindings[1];
        this.ivFunImg.setTag(null);
        this.tvFunName = (android.widget.TextView) bindings[2];
        this.tvFunName.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the image and name are written once even before a model is
        // set.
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
        if (1 == variableId) {
            setM((com.midatix.cleaner.bean.AppFunction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.midatix.cleaner.bean.AppFunction M) {
        // No updateRegistration is done, so later changes inside the AppFunction show only after
        // another setM or invalidateAll.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Both values are resource ids, not counts; 0 is what a null model leaves in them.
        int mMFunName = 0;
        com.midatix.cleaner.bean.AppFunction mM = this.mM;
        int mMImageRes = 0;

        // Example: flags 0x2 from invalidateAll give 0x2 & 0x3 = 2, so the model is read even
        // though setM was never called.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mM != null) {
                    // read m.funName
                    mMFunName = mM.getFunName();
                    // read m.imageRes
                    mMImageRes = mM.getImageRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image resource id goes to the ViewUtils.setImageUrl helper with its six
            // remaining arguments null; how it loads the image is decided there.
            com.midatix.cleaner.weight.ViewUtils.setImageUrl(this.ivFunImg, mMImageRes, null, null, null, null, null, null);
            // setText(int) treats the value as a string resource id, so funName must name a string
            // resource, not a number to print.
            this.tvFunName.setText(mMFunName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
