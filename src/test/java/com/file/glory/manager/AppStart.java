/*
 * Runs as a JUnit test only so that Robolectric provides an Android runtime; apart from the cast
 * it asserts nothing, and it fails only if starting, drawing or saving throws.
 */
package com.file.glory.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import media.MediaStoreStub;

/**
 * The start (the host's part, not a test): as Android would, resolves the launcher activity from
 * the manifest and starts it in Robolectric with the manifest's Application, then prints the texts
 * that its screen shows and saves a PNG of it under target/. -Dmedia.folder names a folder for the
 * media store stand-in to scan. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Registers MediaStoreStub under the authority media so the app's media queries reach it;
        // without the property it stays empty.
        MediaStoreStub media = Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        if (System.getProperty("media.folder") != null) {
            media.scan(new File(System.getProperty("media.folder")));
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the merged manifest's launcher entry, and asSubclass throws at
        // once if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the launch intent lets the activity read its action and categories as it would
        // on a device.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getSimpleName() + " in " + activity.getApplication().getClass().getSimpleName());
        printTexts(screen);
        // Native graphics mode lets the decor view draw into a real bitmap; the size is taken from
        // the laid-out window, and createBitmap throws if layout left the width or height at 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target is relative to the working directory, which under Maven is the project folder,
        // and it must already exist for the stream to open.
        File png = new File("target", launcher.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality argument has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and prints each shown TextView in child order; buttons and edit
     * texts are TextViews too, so their labels print as well.
     */
    static void printTexts(View view) {
        // isShown also requires every ancestor to be visible, so text inside a hidden container is
        // skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
