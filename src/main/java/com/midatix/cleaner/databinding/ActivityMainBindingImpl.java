/*
 * Concrete binding for the main screen, which has one included layout. mapBindings fills seven
 * slots: the DrawerLayout root at 0, five id-tagged views at 1 to 5, and the drawer's own binding
 * at 6. That child is linked with setContainedBinding and handled as local field 0, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass on to it, and
 * a whole-binding change from it sets dirty bit 0x1.
 */
package com.midatix.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midatix.cleaner.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The drawer panel is an <include> directly under the root (slot 0); its binding goes
        // into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes are keyed by the slot of their parent view, here the root at 0; the arrays give
        // the include's layout name, its slot 6, and its layout resource.
        sIncludes.setIncludes(0,
            new String[] {"layout_drawer"},
            new int[] {6},
            new int[] {R.layout.layout_drawer});
        // Ids 1 to 5 fill the slots between the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.wave_progress, 2);
        sViewsWithIds.put(R.id.fl_integral, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.ad_frame, 5);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 7 is the root, the five ids and the included drawer binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding is observed in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (com.midatix.cleaner.databinding.LayoutDrawerBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.midatix.cleaner.weight.WaveProgress) bindings[2]
            );
        // The root is the drawerLayout field here, so its tag is cleared through that field.
        this.drawerLayout.setTag(null);
        // Links layoutDrawer to this binding as its containing binding.
        setContainedBinding(this.layoutDrawer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is this binding's own bit in the flag mapping; bit 0x1 belongs to the
                // drawer.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the next pass rebinds both.
        layoutDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the drawer counts as pending here, even with mDirtyFlags at 0.
        if (layoutDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included drawer binding follows the same lifecycle.
        layoutDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included drawer binding; any other id falls through to
                // false.
                return onChangeLayoutDrawer((com.midatix.cleaner.databinding.LayoutDrawerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutDrawer(com.midatix.cleaner.databinding.LayoutDrawerBinding LayoutDrawer, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and is reported as handled; any
        // specific field id returns false.
        if (fieldId == com.midatix.cleaner.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Both bits are cleared here, whichever of them set off the pass.
            mDirtyFlags = 0;
        }
        // No expressions of its own; only the included drawer binding is brought up to date.
        executeBindingsOn(layoutDrawer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutDrawer
        flag 1 (0x2L): null
    flag mapping end*/
}
