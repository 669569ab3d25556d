/*
 * Handles the answer to a runtime permission request made by PermissionLauncher. A grant runs the
 * onGranted action. A denial asks the platform whether a rationale should be shown, runs
 * rationaleAction when one is due and present, and otherwise passes the owning launcher's
 * AppSettingsLauncher to onDenied. Both actions are treated as ClearRubbishCallback instances
 * whose action code picks a ClearRubbishActivity method.
 */
package activity.launcher;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.midatix.cleaner.activity.ClearRubbishActivity;
import com.midatix.cleaner.activity.ClearRubbishCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final Function0<Unit> onGranted;
    public final PermissionLauncher requester;
    public final String permission;
    public final Function0<Unit> rationaleAction;
    public final Function1<AppSettingsLauncher, Unit> onDenied;

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            // Assumes onGranted is a ClearRubbishCallback; any other Function0 throws
            // ClassCastException. Action 0 binds the cleaner service, and every other value shows
            // the denied dialog.
            ClearRubbishCallback trigger = (ClearRubbishCallback) onGranted;
            switch (trigger.action) {
                case 0:
                    ClearRubbishActivity.bindCleanerService(trigger.activity);
                    break;
                default:
                    ClearRubbishActivity.showPermissionDeniedDialog(trigger.activity);

            }
        } else {
            // The rationale check needs an Activity, so a Fragment caller uses its host, and
            // requireActivity throws if the fragment is detached; any other caller leaves the flag
            // false and falls through to onDenied.
            ActivityResultCaller caller = requester.caller;
            boolean shouldShowRationale = false;
            if (caller instanceof Activity) {
                shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) caller, permission);
            } else if (caller instanceof Fragment) {
                shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(((Fragment) caller).requireActivity(), permission);
            }
            Unit unit;
            if (shouldShowRationale) {
                // A missing rationaleAction leaves unit null, so onDenied runs instead; with one
                // present, onDenied is skipped.
                if (rationaleAction == null) {
                    unit = null;
                } else {
                    // Same cast as the grant path: action 0 binds the cleaner service, and any
                    // other value shows the explain dialog.
                    ClearRubbishCallback trigger = (ClearRubbishCallback) rationaleAction;
                switch (trigger.action) {
                    case 0:
                        ClearRubbishActivity.bindCleanerService(trigger.activity);
                        break;
                    default:
                        ClearRubbishActivity.showPermissionExplainDialog(trigger.activity);
                }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    onDenied.invoke(requester.settingsLauncher);
                }
            } else {
                // No rationale is due, so the caller only gets the settings launcher.
                onDenied.invoke(requester.settingsLauncher);
            }
        }
    }

    public PermissionResultCallback(Function0<Unit> onGranted, PermissionLauncher requester, String permission, Function0<Unit> rationaleAction, Function1<AppSettingsLauncher, Unit> onDenied) {
        this.onGranted = onGranted;
        this.requester = requester;
        this.permission = permission;
        this.rationaleAction = rationaleAction;
        this.onDenied = onDenied;
    }
}
