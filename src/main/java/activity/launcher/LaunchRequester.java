/*
 * Base for the launchers: binds one ActivityResultContract to the caller and routes each result
 * through ResultForwarder to either the pending one-shot callback or the result LiveData.
 */
package activity.launcher;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

public class LaunchRequester<I, O> {
    public final ActivityResultCaller caller;
    public final ActivityResultLauncher<I> launcherHandle;

    public MutableLiveData<O> result;
    public ActivityResultCallback<O> pendingCallback;

    public LaunchRequester(
        @NonNull ActivityResultCaller caller,
        @NonNull ActivityResultContract<I, O> contract
    ) {
        this.caller = caller;
        // Registered at construction, so AndroidX requires building this before the caller is
        // started.
        this.launcherHandle = caller.registerForActivityResult(contract, new ResultForwarder(this));
    }

}
