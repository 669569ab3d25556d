package com.midatix.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midatix.cleaner.R;

/**
 * Binds a NewTaskBean, held as variable m with id 1, to a task row with an icon, a title and a
 * price.
 */
public class ItemNewTaskBindingImpl extends ItemNewTaskBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_open_task is found by id into slot 4 and bound to no expression; the activity sets
        // its click through BRV.
        sViewsWithIds.put(R.id.tv_open_task, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNewTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 4 must match the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so the NewTaskBean is never observed. Only setM or invalidateAll
        // cause a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Views bound to expressions carry layout tags only so they can be found. The tags are
        // cleared once the views are mapped.
        this.ivTaskImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the "null" flag and is covered by the 0x3L test in executeBindings.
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
        // Only id 1 is accepted. Any other id returns false so the caller can tell nothing was
        // stored.
        if (1 == variableId) {
            setM((com.midatix.cleaner.bean.NewTaskBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.midatix.cleaner.bean.NewTaskBean M) {
        // No updateRegistration here, so later changes inside the bean are not seen until setM is
        // called again.
        this.mM = M;
        synchronized(this) {
            // Flag 0 marks m as changed. executeBindings picks it up through the 0x3L mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // The rebind is scheduled rather than run at once, so several setM calls in a row lead to
        // one executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no object is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setM that arrives during binding sets
        // them again and causes another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMTitle = null;
        // m is read once into a local, so a concurrent setM cannot change the bean partway through
        // the bind.
        com.midatix.cleaner.bean.NewTaskBean mM = this.mM;
        java.lang.String mMPrice = null;
        int mMIconRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null m binds a null title and price and no icon.
                if (mM != null) {
                    // read m.title
                    mMTitle = mM.getTitle();
                    // read m.price
                    mMPrice = mM.getPrice();
                    // read m.iconRes
                    mMIconRes = mM.getIconRes();
                }
        }
        // Both m (0x1) and a full invalidate (0x2) rebind all three views together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is a drawable resource id; 0 clears the image.
            this.ivTaskImg.setImageResource(mMIconRes);
            // The price goes through ViewUtils.taskText, which wraps it as "earn [coin] price
            // every time", rather than the plain text adapter used for the title.
            com.midatix.cleaner.weight.ViewUtils.taskText(this.tvPrice, mMPrice);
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
