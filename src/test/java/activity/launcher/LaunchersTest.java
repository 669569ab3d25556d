/*
 * Robolectric test for PermissionLauncher: a settings launch with a callback hands its result to
 * that callback and leaves no stored state, and a permission request launched without a callback
 * posts the answer to the launcher's LiveData.
 */
package activity.launcher;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchersTest {

    /** The app-settings intent among those the activity started for a result, or null. */
    private static Intent settingsStarted(Activity activity) {
        Intent settings = null;
        // Drains every queued start so later calls see an empty queue, keeping the last settings
        // intent found.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.intent.getAction())) settings = next.intent;
        }
        return settings;
    }

    @Test
    public void resultGoesToThePendingCallbackOnceThenToLiveData() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        // Built between create and start; registering for activity results is allowed only before
        // the activity reaches STARTED.
        PermissionLauncher launcher = new PermissionLauncher(controller.get());
        ComponentActivity activity = controller.start().resume().get();
        // A one-element array lets the lambda store the result, since captured locals must be
        // effectively final.
        Object[] got = {null};
        launcher.settingsLauncher.launch(result -> got[0] = result);
        // A cancelled result with no data must still reach the callback.
        shadowOf(activity).receiveResult(settingsStarted(activity), Activity.RESULT_CANCELED, null);
        assertSame(kotlin.Unit.INSTANCE, got[0]);
        // Both fields must be null after delivery, so the callback is not run again.
        assertNull(launcher.settingsLauncher.pendingCallback);
        assertNull(launcher.settingsLauncher.result);

        // Launched with no callback: the answer lands in the LiveData.
        launcher.launcherHandle.launch(WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, so the request is answered as refused and the
        // LiveData must hold false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals(Boolean.FALSE, launcher.result.getValue());
    }
}
