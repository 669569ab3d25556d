/*
 * Requests one runtime permission and turns the boolean answer into one of three callbacks through
 * PermissionResultCallback; it also owns an AppSettingsLauncher registered on the same caller for
 * the denied path.
 */
package activity.launcher;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionLauncher extends LaunchRequester<String, Boolean> {
    public final AppSettingsLauncher settingsLauncher;

    public PermissionLauncher(ActivityResultCaller caller) {
        super(caller, new ActivityResultContracts.RequestPermission());
        this.settingsLauncher = new AppSettingsLauncher(caller);
    }

    public void launch(String permission, Function0<Unit> onGranted, Function1<AppSettingsLauncher, Unit> onDenied, Function0<Unit> onExplainRequest) {
        // Replaces any callback still pending, so only the latest request's callbacks run.
        pendingCallback = new PermissionResultCallback(onGranted, this, permission, onExplainRequest, onDenied);
        launcherHandle.launch(permission);
    }
}
