// Stand-in for DylanCai ActivityResultLauncher's com.dylanc.activityresult.launcher.AppDetailsSettingsContract: opens
// this app's details page in the system settings; neither input nor result carries data.
package com.dylanc.activityresult.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

public class AppDetailsSettingsContract extends ActivityResultContract<Unit, Unit> {
    @Override
    public Intent createIntent(Context context, Unit input) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
    }

    @Override
    public Unit parseResult(int resultCode, Intent intent) {
        return Unit.INSTANCE;
    }
}
