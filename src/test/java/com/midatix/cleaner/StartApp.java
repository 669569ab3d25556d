package com.midatix.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import uploadserver.UploadServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app as Android does, inside Robolectric (its host here): the launcher activity that the
 * manifest names, through MainApp, then through the splash until MainActivity is on screen. Prints the main screen's
 * visible texts and saves it as target/main-screen.png. The device-info upload goes to the upload stand-in, started here
 * on the port that the build's cleaner.upload.url names. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the app, so the upload made during launch has somewhere to land.
        UploadServer server = UploadServer.start(java.net.URI.create(System.getProperty("cleaner.upload.url")).getPort());
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // The first resolved launcher activity is used, as the test helpers do.
        Intent intent = new Intent(launch).setClassName(app, launchers.get(0).activityInfo.name);
        // The class is loaded by the name the manifest gives, not named in code.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Each activity that the current one starts is brought up in turn, until MainActivity shows.
        while (!(activity instanceof MainActivity)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        // Two more seconds of looper time for work still pending after MainActivity shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The upload needs real time, not looper time: up to about 5 s of sleeps.
        for (int i = 0; i < 50 && server.records().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // Measured at exactly 1080 × 1920, so the saved image always has that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("On screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // Glide fades each card's icon in over 300 ms from the first frame drawn: draw one, let the fade run.
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // A fresh bitmap, so nothing from the first frame remains in the image.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        for (UploadServer.Record record : server.records()) {
            System.out.println("Upload stand-in stored: androidKey=" + record.androidKey + " infoJson=" + record.infoJson);
        }
        server.stop();
    }

    private static void printTexts(View view) {
        // isShown also checks ancestors, so hidden subtrees are skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
