/*
 * Tests the launcher screen. On a first start its controls are shown, continue is refused until
 * agree is selected, and the policy button opens an https page. Once first_goto_app is stored, a
 * later start hides the content and moves to home by itself after a delay.
 */
package com.file.glory.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import CalvaFen.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void launcherShowsTheWelcomeScreenWithItsControls() {
        WelcomeActivity welcome = Screens.start();
        // The running application is ManagerApplication.instance, so the Application class named
        // in the manifest ran.
        assertTrue(ManagerApplication.instance == welcome.getApplication());
        assertTrue(welcome.binding.content.isShown());
        assertTrue(welcome.binding.agreeButton.isShown());
        assertTrue(welcome.binding.privacyButton.isShown());
        assertTrue(welcome.binding.continueButton.isShown());
    }

    @Test
    public void firstStartAsksForConsentThenOpensHome() {
        WelcomeActivity welcome = Screens.start();
        // Without agreement, continue shows the agree_first toast, starts nothing and keeps the
        // screen open.
        welcome.binding.continueButton.performClick();
        assertEquals(welcome.getString(R.string.agree_first), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());

        welcome.binding.privacyButton.performClick();
        Intent policy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());

        // Two clicks select and then deselect agree, showing it is a toggle; the third click
        // leaves it selected.
        welcome.binding.agreeButton.performClick();
        welcome.binding.agreeButton.performClick();
        assertFalse(welcome.binding.agreeButton.isSelected());
        welcome.binding.agreeButton.performClick();
        welcome.binding.continueButton.performClick();
        assertTrue(preferences().getBoolean("first_goto_app", false));
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartOpensHomeAfterASecond() {
        // commit writes synchronously, so the flag is in place before the activity reads it.
        preferences().edit().putBoolean("first_goto_app", true).commit();
        WelcomeActivity welcome = Screens.start();
        assertEquals(View.GONE, welcome.binding.content.getVisibility());
        // Idling runs only what is already due, so the delayed start has not happened; moving the
        // clock 1000 ms ahead lets it run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    static SharedPreferences preferences() {
        // The same SharedPreferences object the app writes through, so tests can read and set the
        // app's flags directly.
        return AppPreferences.getInstance().preferences;
    }
}
