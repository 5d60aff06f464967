/*
 * Follows the path from home to the about screen: the about button starts AboutActivity, which
 * shows the version text, starts an https ACTION_VIEW intent for the policy, and finishes when
 * back is pressed.
 */
package com.file.glory.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void showsTheVersionAndOpensThePolicyPage() {
        HomeActivity home = Screens.home();
        home.binding.aboutButton.performClick();
        // next builds the activity from the intent home started, so the about screen gets the same
        // extras.
        AboutActivity about = Screens.next(home, AboutActivity.class);
        assertEquals("Version 1.0", about.binding.versionText.getText().toString());
        about.binding.policyButton.performClick();
        // Only the started intent is checked; no browser runs under Robolectric.
        Intent policy = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https", policy.getData().getScheme());
        about.binding.backButton.performClick();
        assertTrue(about.isFinishing());
    }
}
