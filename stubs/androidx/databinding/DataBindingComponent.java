// Stand-in for the androidx data-binding runtime's androidx.databinding.DataBindingComponent: the
// (normally generated) holder of instance binding adapters. This app has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
