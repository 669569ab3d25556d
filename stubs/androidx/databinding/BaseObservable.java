// Stand-in for the androidx data-binding runtime's androidx.databinding.BaseObservable: keeps the
// property-changed callbacks and calls them from notifyChange()/notifyPropertyChanged().
package androidx.databinding;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

public class BaseObservable implements Observable {
    // transient: beans extending this class may be serialised (Gson), the callbacks must not be.
    private transient CopyOnWriteArrayList<OnPropertyChangedCallback> mCallbacks;

    public BaseObservable() {
    }

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (mCallbacks == null) {
                mCallbacks = new CopyOnWriteArrayList<>();
            }
        }
        mCallbacks.addIfAbsent(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** Tells the callbacks that every property of this object may have changed (property id 0). */
    public void notifyChange() {
        notifyPropertyChanged(0);
    }

    /** Tells the callbacks that the property with this BR id changed. */
    public void notifyPropertyChanged(int fieldId) {
        CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            callbacks = mCallbacks;
        }
        if (callbacks == null) {
            return;
        }
        // The list is copy-on-write, so a callback may unregister itself while this loop runs.
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
