/*
 * Tests the storage permission flow from the home screen: a dialog explains the need, OK asks for
 * runtime read and write and then opens the all-files access settings screen, and a full grant
 * stores the phone_per flag so later starts skip the dialog. Results reach the app through
 * FragmentActivity, which turns each answer into one granted flag for the FragmentManager held on
 * the activity's fragmentController. The tests vary what is granted beforehand and what the
 * answers are, then check which permissions were asked, which screens were started and whether the
 * flag was stored.
 */
package com.file.glory.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import CalvaFen.FragmentManager;
import CalvaFen.PermissionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Grants on the application's shadow, so the app's later permission checks see them as held.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** From the start to the home screen, then OK on its permission dialog. */
    static HomeActivity homeAfterDialogOk() {
        HomeActivity home = Screens.home();
        // The looper is idled first so any work posted while home started has run before the
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.permission_message), shadowOf(dialog).getMessage().toString());
        // OK runs PermissionDialog's listener; idling again lets the requests and starts it queues
        // run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    static FragmentManager fragments(HomeActivity home) {
        // Reaches the FragmentManager through the endIconDelegate that FragmentActivity's
        // constructor installs.
        return home.fragmentController.endIconDelegate.fragmentManager;
    }

    /** The settings screen for all-files access, started after the runtime request. */
    static Intent settingsScreen(HomeActivity home) {
        // The runtime request is recorded as an activity start with this action, so it comes first
        // and the settings screen must come straight after it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", settings.getAction());
        return settings;
    }

    @Test
    public void dialogOkAsksAndAGrantIsRemembered() {
        HomeActivity home = homeAfterDialogOk();
        // The settings intent names this app by a package: URI.
        assertEquals("package:com.file.glory.manager", settingsScreen(home).getDataString());
        // Both runtime permissions go in one request, read before write.
        assertArrayEquals(new String[]{READ, WRITE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertFalse(WelcomeTest.preferences().getBoolean("phone_per", false));

        grant(READ, WRITE);
        // 0 is PackageManager.PERMISSION_GRANTED, so both answers reduce to one true flag, which
        // gets stored.
        home.onRequestPermissionsResult(0, new String[]{READ, WRITE}, new int[]{0, 0});
        assertTrue(WelcomeTest.preferences().getBoolean("phone_per", false));

        // a later start asks at once, with no dialog
        ShadowDialog.reset();
        // Preferences persist across activities within one test, so the stored flag makes this
        // start skip the dialog; with read and write granted, only the settings screen is started.
        HomeActivity later = Screens.home();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", shadowOf(later).getNextStartedActivity().getAction());
    }

    @Test
    public void onlyTheMissingAreAskedByOneReusedFragment() {
        grant(READ);
        HomeActivity home = homeAfterDialogOk();
        // With read already granted, only write is requested.
        assertArrayEquals(new String[]{WRITE}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        PermissionFragment fragment = fragments(home).findFragmentByTag("FilePower");
        // Asking again through the button reuses the fragment under the tag FilePower instead of
        // adding a second one.
        home.binding.permissionButton.performClick();
        assertSame(fragment, fragments(home).findFragmentByTag("FilePower"));
    }

    @Test
    public void nothingMissingRunsTheCallbackAtOnce() {
        // With all three permissions, all-files access included, nothing is started and the flag
        // is set at once.
        grant(READ, WRITE, "android.permission.MANAGE_EXTERNAL_STORAGE");
        HomeActivity home = homeAfterDialogOk();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(WelcomeTest.preferences().getBoolean("phone_per", false));
    }

    @Test
    public void deniedAnswersLeaveTheFlagUnset() {
        HomeActivity home = homeAfterDialogOk();
        Intent settings = settingsScreen(home);
        // -1 denies write, so the flag passed on is false; the settings screen then returns
        // cancelled, and phone_per stays unset.
        home.onRequestPermissionsResult(0, new String[]{READ, WRITE}, new int[]{0, -1});
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(WelcomeTest.preferences().getBoolean("phone_per", false));
    }
}
