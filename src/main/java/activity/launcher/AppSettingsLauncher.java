package activity.launcher;

import androidx.activity.result.ActivityResultCaller;

import com.dylanc.activityresult.launcher.AppDetailsSettingsContract;

import values.EmptyValue;

/**
 * Opens the app details settings screen; neither the input nor the result carries data.
 */
public final class AppSettingsLauncher extends LaunchRequester<EmptyValue, EmptyValue> {

    public AppSettingsLauncher(ActivityResultCaller caller) {
        super(caller, new AppDetailsSettingsContract());
    }
}
