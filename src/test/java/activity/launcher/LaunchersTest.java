package activity.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.midatix.cleaner.R;
import com.midatix.cleaner.activity.ClearRubbishActivity;
import com.midatix.cleaner.service.CleanerService;
import com.midatix.cleaner.weight.CommonPopupWindow;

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

    /** Opens junk clean, which asks for storage through PermissionLauncher, and answers the request. */
    private static ClearRubbishActivity answer(int grant, boolean rationale) {
        ClearRubbishActivity activity = Robolectric.buildActivity(ClearRubbishActivity.class).setup().get();
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, rationale);
        // The binder that the system hands over when the activity binds CleanerService.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(activity, CleanerService.class),
                Robolectric.buildService(CleanerService.class).create().get().onBind(null));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grant});
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static CommonPopupWindow popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof CommonPopupWindow) return (CommonPopupWindow) content.getChildAt(i);
        }
        return null;
    }

    /** The app-settings intent among those the activity started for a result, or null. */
    private static Intent settingsStarted(Activity activity) {
        Intent settings = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (ACTION_APPLICATION_DETAILS_SETTINGS.equals(next.intent.getAction())) settings = next.intent;
        }
        return settings;
    }

    @Test
    public void grantDenialAndRationaleEachReachTheirCallback() {
        ClearRubbishActivity granted = answer(0, false);
        assertNull(popup(granted));
        assertEquals(CleanerService.class.getName(), shadowOf(granted).getNextStartedService().getComponent().getClassName());

        // A denial: the dialog whose confirm opens this app's settings through AppSettingsLauncher.
        ClearRubbishActivity denied = answer(-1, false);
        popup(denied).findViewById(R.id.tv_confirm).performClick();
        assertEquals("package:" + denied.getPackageName(), settingsStarted(denied).getDataString());
        assertTrue(denied.isFinishing());

        // A denial that needs explaining: the explain dialog, whose confirm only closes it.
        ClearRubbishActivity explained = answer(-1, true);
        popup(explained).findViewById(R.id.tv_confirm).performClick();
        assertNull(popup(explained));
        assertNull(settingsStarted(explained));
        assertFalse(explained.isFinishing());
    }

    @Test
    public void resultGoesToThePendingCallbackOnceThenToLiveData() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        PermissionLauncher launcher = new PermissionLauncher(controller.get());
        ComponentActivity activity = controller.start().resume().get();
        Object[] got = {null};
        launcher.settingsLauncher.launch(result -> got[0] = result);
        shadowOf(activity).receiveResult(settingsStarted(activity), Activity.RESULT_CANCELED, null);
        assertSame(kotlin.Unit.INSTANCE, got[0]);
        assertNull(launcher.settingsLauncher.pendingCallback);
        assertNull(launcher.settingsLauncher.result);

        // Launched with no callback: the answer lands in the LiveData.
        launcher.launcherHandle.launch(WRITE_EXTERNAL_STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals(Boolean.FALSE, launcher.result.getValue());
    }
}
