package activity.launcher;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PermissionLauncher extends LaunchRequester<String, Boolean> {
    public final ActivityResultCaller caller2;
    public final AppSettingsLauncher settingsLauncher;

    /**
     * The settings launcher is registered here as well, so both registrations follow the same
     * timing rule as construction.
     */
    public PermissionLauncher(ActivityResultCaller caller) {
        super(caller, new ActivityResultContracts.RequestPermission());
        this.caller2 = caller;
        this.settingsLauncher = new AppSettingsLauncher(caller);
    }
}
