/*
 * Tests the home screen: storage figures read from a registered StatFs, their formatting under a
 * locale whose decimal separator is a comma, and which screen each card and button opens. The
 * default locale is captured when the class loads and restored after each test, because one test
 * changes it.
 */
package com.file.glory.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    static final Locale LOCALE = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(LOCALE);
    }

    /** 4 GiB of storage, 1.5 GiB of it available: 2.5 GiB used, 62 percent. */
    static HomeActivity homeWithStorage() throws InterruptedException {
        // Block count, free and available blocks: 1 << 20 and 3 << 17 blocks give the 4 GiB and
        // 1.5 GiB described above; 2.5 / 4 is 62.5 percent, which the screen shows as 62.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 3 << 17, 3 << 17);
        HomeActivity home = Screens.home();
        // usedText is filled only after a worker posts back, so the test waits until it is
        // non-empty.
        Screens.await(() -> home.binding.usedText.length() > 0);
        return home;
    }

    @Test
    public void storageFiguresReachTheScreen() throws InterruptedException {
        HomeActivity home = homeWithStorage();
        // Two decimals with a GB suffix; the total has a leading slash.
        assertEquals("2.50GB", home.binding.usedText.getText().toString());
        assertEquals("/4.00GB", home.binding.totalText.getText().toString());
        assertEquals(62, home.binding.progressView.current);
    }

    @Test
    public void decimalCommaBecomesADot() throws InterruptedException {
        // German formatting would give 2,50, so this shows the screen prints a dot regardless of
        // locale.
        Locale.setDefault(Locale.GERMANY);
        HomeActivity home = homeWithStorage();
        assertEquals("2.50GB", home.binding.usedText.getText().toString());
        assertEquals(62, home.binding.progressView.current);
    }

    @Test
    public void cardsAndButtonsGoWhereTheySay() {
        HomeActivity home = Screens.home();
        // Cards are listed in file_type order, so card i must start FileListActivity with extra i
        // + 1.
        View[] cards = {home.binding.downloadCard, home.binding.videoCard, home.binding.musicCard, home.binding.imageCard,
                home.binding.documentCard, home.binding.zipCard, home.binding.bluetoothCard, home.binding.apkCard};
        for (int type = 1; type <= 8; type++) {
            cards[type - 1].performClick();
            // getNextStartedActivity removes the intent from the queue, so each click is checked
            // against its own start.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(FileListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("file_type", 0));
        }
        home.binding.aboutButton.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.binding.policyButton.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
    }
}
