/*
 * Tests the file list screen against files made in a temporary folder and scanned into
 * MediaStoreStub. The list fills from a worker thread, so every test first waits for the loading
 * view to be gone, then checks the title, the rows and the empty view. One test opens the list for
 * each file_type from 1 to 8 and compares the names each category query returns.
 */
package com.file.glory.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import CalvaFen.FileItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class FileListTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each entry is path:size in bytes, and Screens.media stamps them one second apart in this
     * order; big.bin is one byte over 30 MiB, since 30 × 1048576 = 31457280.
     */
    static final String[] FILES = {"Download/report.pdf:100", "Movies/clip.mp4:2000", "Music/song.mp3:300",
            "Pictures/photo.jpg:400", "docs/notes.txt:50", "docs/empty.doc:0", "archive.zip:60", "app.apk:70",
            "big.bin:31457281"};

    static FileListActivity loaded(FileListActivity activity) throws InterruptedException {
        // Screens.await gives up after about two seconds without failing, so a list that never
        // loads fails on the next assertion instead.
        Screens.await(() -> activity.binding.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    static List<String> names(FileListActivity activity) {
        List<String> names = new ArrayList<>();
        // items holds Objects, so each is cast to FileItem, and any other element type would throw
        // ClassCastException.
        for (Object item : activity.items) {
            names.add(((FileItem) item).name);
        }
        return names;
    }

    @Test
    public void aHomeCardListsItsFilesWithNameDateAndSize() throws Exception {
        // Dates are shown in the default time zone, so UTC fixes the expected text: clip.mp4 is
        // the second file, stamped 1700000000000 + 2000 ms, which is 2023-11-14 22:13 UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Screens.media(folder.getRoot(), FILES);
        HomeActivity home = Screens.home();
        home.binding.videoCard.performClick();
        FileListActivity list = loaded(Screens.next(home, FileListActivity.class));
        assertEquals("video", list.binding.titleText.getText().toString());
        assertEquals(1, list.binding.recyclerView.getCount());
        View row = list.adapter.getView(0, null, list.binding.recyclerView);
        assertEquals("clip.mp4", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // 2000 bytes / 1024 = 1.953…, shown with two decimals as 1.95 KB.
        assertEquals("1.95 KB", ((TextView) row.findViewById(R.id.size)).getText().toString());
        assertEquals("2023-11-14 22:13", ((TextView) row.findViewById(R.id.date)).getText().toString());
        list.binding.backButton.performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void eachCategoryQueryPicksItsOwnFilesWithASize() throws Exception {
        Screens.media(folder.getRoot(), FILES);
        // Row i holds the names for file_type i + 1, in list order; type 5 gives report.pdf and
        // notes.txt but not empty.doc, the only zero-byte file.
        String[][] expected = {{"report.pdf"}, {"clip.mp4"}, {"song.mp3"}, {"photo.jpg"}, {"report.pdf", "notes.txt"},
                {"archive.zip"}, {"big.bin"}, {"app.apk"}};
        for (int type = 1; type <= 8; type++) {
            // The intent is built directly, bypassing home, so each type gets its own fresh
            // activity.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class).putExtra("file_type", type);
            FileListActivity list = loaded(Robolectric.buildActivity(FileListActivity.class, intent).setup().get());
            assertEquals("type " + type, List.of(expected[type - 1]), names(list));
        }
    }

    @Test
    public void anEmptyListShowsTheEmptyView() throws Exception {
        Screens.media(folder.getRoot(), "Movies/clip.mp4:2000");
        // With no file_type extra the title reads Download, and the only file is a video, so
        // nothing is listed.
        FileListActivity list = loaded(Robolectric.buildActivity(FileListActivity.class).setup().get());
        assertEquals("Download", list.binding.titleText.getText().toString());
        assertEquals(View.VISIBLE, list.binding.emptyView.getVisibility());
        assertEquals(View.GONE, list.binding.recyclerView.getVisibility());
    }
}
