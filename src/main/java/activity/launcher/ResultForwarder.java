/*
 * Receives every result for one LaunchRequester and delivers it either to that requester's pending
 * callback or to its result LiveData.
 */
package activity.launcher;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

public final class ResultForwarder implements ActivityResultCallback {
    public final LaunchRequester launcher;

    @Override
    public final void onActivityResult(Object result) {
        ActivityResultCallback cb = launcher.pendingCallback;
        if (cb != null) {
            cb.onActivityResult(result);
            // Cleared after the call, so each callback fires once; if it throws, it stays pending.
            launcher.pendingCallback = null;
        } else {
            if (launcher.result == null) {
                launcher.result = new MutableLiveData<>();
            }
            launcher.result.setValue(result);
        }
    }

    public ResultForwarder(LaunchRequester launcher) {
        this.launcher = launcher;
    }
}
