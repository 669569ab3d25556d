/*
 * Binds an ExchangeBean's title and price into the item_exchange views. Unlike the cache-file
 * binding, it does not observe the model. setM does not register the bean, the local field count
 * is 0 and onFieldChange always returns false. Changes made inside a bean after setM therefore
 * appear only after another setM or invalidateAll. Dirty bit 0x1 marks a new model and 0x2 a full
 * invalidation; executeBindings rewrites both texts when either is set.
 */
package com.midatix.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.cleaner.R;

public class ItemExchangeBindingImpl extends ItemExchangeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The task image and separator get ids at slots 3 and 4 but have no bound value; they are
        // only handed to the base class.
        sViewsWithIds.put(R.id.iv_task_img, 3);
        sViewsWithIds.put(R.id.view_separator, 4);
    }

    public ItemExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the title and price at 1 and 2, then the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the base class as tvPrice and slot 1 as tvTitle, so the order here, not
        // the slot number, decides which field gets which view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.item.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which clears both texts until a model is set.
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
            setM((com.midatix.cleaner.bean.ExchangeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.midatix.cleaner.bean.ExchangeBean M) {
        // The bean is stored without updateRegistration, which is why onFieldChange never sees its
        // field changes.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is never a change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMTitle = null;
        com.midatix.cleaner.bean.ExchangeBean mM = this.mM;
        java.lang.String mMPrice = null;

        // Either a new model (0x1) or a full invalidation (0x2) triggers a read; a null model
        // leaves the title and price null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mM != null) {
                    // read m.title
                    mMTitle = mM.getTitle();
                    // read m.price
                    mMPrice = mM.getPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The price goes through the ViewUtils.spannableText helper rather than a plain
            // setText, so its display is decided there.
            com.midatix.cleaner.weight.ViewUtils.spannableText(this.tvPrice, mMPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, mMTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
