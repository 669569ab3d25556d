/*
 * Opens the app details settings screen through AppDetailsSettingsContract and reports back
 * through a callback that carries no data.
 */
package activity.launcher;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;

import com.dylanc.activityresult.launcher.AppDetailsSettingsContract;

import kotlin.Unit;

public final class AppSettingsLauncher extends LaunchRequester<Unit, Unit> {

    public AppSettingsLauncher(ActivityResultCaller caller) {
        super(caller, new AppDetailsSettingsContract());
    }

    public void launch(ActivityResultCallback<Unit> callback) {
        // Set before launching so ResultForwarder finds it when the result arrives; a later launch
        // replaces it.
        pendingCallback = callback;
        launcherHandle.launch(Unit.INSTANCE);
    }
}
