/*
 * Binds an AppFunction's name, info and content into the item_fun_info views. The ShadowLayout
 * root is kept privately, and the rest go to the base class. The model is not observed: setM only
 * stores it and sets dirty bit 0x1, and onFieldChange always returns false. executeBindings takes
 * the flags under the lock and, when 0x1 or 0x2 is set, writes all three texts. The image and
 * separator are mapped by id but never written.
 */
package com.midatix.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.cleaner.R;

public class ItemFunInfoBindingImpl extends ItemFunInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imageView4 and view sit at slots 4 and 5 with ids only; slots 1 to 3 are the tagged text
        // views bound below.
        sViewsWithIds.put(R.id.imageView4, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final com.lihang.ShadowLayout rootLayout;

    public ItemFunInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, three bound texts at 1 to 3, two id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFunInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        // The root is the only view kept here rather than in the base class, and it has no bound
        // value.
        this.rootLayout = (com.lihang.ShadowLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so the texts start in the null-model state until setM is called.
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
        // Stored without updateRegistration, so changes inside the AppFunction are not seen until
        // setM or invalidateAll runs again.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is nothing registered to report changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // funName is an int resource id while funInfo and funContent are strings; a null model
        // leaves 0 and null.
        int mMFunName = 0;
        java.lang.String mMFunInfo = null;
        java.lang.String mMFunContent = null;
        com.midatix.cleaner.bean.AppFunction mM = this.mM;

        // Either bit triggers a read; example: flags 0x1 after setM give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mM != null) {
                    // read m.funName
                    mMFunName = mM.getFunName();
                    // read m.funInfo
                    mMFunInfo = mM.getFunInfo();
                    // read m.funContent
                    mMFunContent = mM.getFunContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setText(int) looks the value up as a string resource id rather than printing it.
            this.textView4.setText(mMFunName);
            // The adapter skips the write when the new text equals what the view already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, mMFunInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, mMFunContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
