package activity.launcher;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

public final class ResultForwarder implements ActivityResultCallback {
    public final LaunchRequester launcher;

    @Override
    public final void onActivityResult(Object result) {
        LaunchRequester requester = this.launcher;
        // A pending one-shot callback takes precedence and is cleared after it runs. Otherwise the
        // result goes to LiveData, which is created when the first result arrives.
        ActivityResultCallback cb = requester.pendingCallback;
        if (cb != null) {
            cb.onActivityResult(result);
            requester.pendingCallback = null;
        } else {
            if (requester.result == null) {
                requester.result = new MutableLiveData<>();
            }
            requester.result.setValue(result);
        }
    }

    public ResultForwarder(LaunchRequester launcher) {
        this.launcher = launcher;
    }
}
