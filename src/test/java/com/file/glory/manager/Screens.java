/*
 * Helpers shared by the screen tests. home builds on start and next, so every screen test begins
 * from the launcher and the same consent clicks, with the preference writes those make. await
 * keeps running the main looper while a worker thread finishes. media builds a file tree with
 * given sizes and times and scans it into MediaStoreStub.
 */
package com.file.glory.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.function.BooleanSupplier;

import media.MediaStoreStub;

/** Test helpers: the app's start, the screens it leads to, the media store over a folder. */
final class Screens {

    /** Starts the launcher activity on a device whose external storage is mounted, without all-files access. */
    static WelcomeActivity start() {
        // Mounted state plus an external dir give the app a usable external storage root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated");
        Application app = RuntimeEnvironment.getApplication();
        // MODE_DEFAULT leaves all-files access to the permission check, so it counts as missing
        // unless a test grants MANAGE_EXTERNAL_STORAGE.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless the manifest's launcher is WelcomeActivity, so each test starts from the
        // app's real entry point.
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
    }

    /** From the start, agrees and continues to the home screen. */
    static HomeActivity home() {
        WelcomeActivity welcome = start();
        // Agree comes first; continue without it only shows a toast.
        welcome.binding.agreeButton.performClick();
        welcome.binding.continueButton.performClick();
        return next(welcome, HomeActivity.class);
    }

    /** Builds the activity that from started last; it must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent off the queue, so two calls to next need two starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the intent, so the new activity sees its extras, such as file_type.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until done holds, while a worker thread posts to it. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 10 ms, about two seconds; it returns quietly when time runs out
        // and leaves the caller's assertions to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Makes each file ("path:size") under root, one second apart in that order, and scans root. */
    static MediaStoreStub media(File root, String... files) throws Exception {
        // Base time in ms: the first file gets base + 1000, the second base + 2000, and so on.
        long time = 1700000000000L;
        for (String file : files) {
            File path = new File(root, file.split(":")[0]);
            // A path with no folder has root as its parent, and mkdirs on an existing folder does
            // nothing.
            path.getParentFile().mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
                // setLength gives the file that many bytes without writing any content; the split
                // on a colon means names cannot contain one.
                out.setLength(Long.parseLong(file.split(":")[1]));
            }
            path.setLastModified(time += 1000);
        }
        MediaStoreStub media = Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        // The scan runs after every file exists, so it sees each of them with its final size and
        // time.
        media.scan(root);
        return media;
    }
}
