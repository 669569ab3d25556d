// Stand-in for the androidx data-binding runtime's androidx.databinding.adapters.CompoundButtonBindingAdapter:
// the "android:checked" setter the generated bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.BindingAdapter;

public class CompoundButtonBindingAdapter {
    /** Changes the state only when it differs, so no change listener fires for nothing. */
    @BindingAdapter("android:checked")
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
