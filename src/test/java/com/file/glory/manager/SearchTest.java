/*
 * Tests the search screen over three scanned files. A search runs on the IME_ACTION_SEARCH editor
 * action and matches names regardless of case. An empty query or the clear button lists all three
 * files again.
 */
package com.file.glory.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    SearchActivity search() throws Exception {
        // Photo.jpg and photos.txt both contain photo in some case, so PHOTO must match two;
        // song.mp3 matches neither.
        Screens.media(folder.getRoot(), "Pictures/Photo.jpg:400", "Music/song.mp3:300", "docs/photos.txt:50");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Results load off the main thread, so the test waits for the loading view to be gone
        // before checking the initial count of three.
        Screens.await(() -> search.binding.loadingView.getVisibility() == View.GONE);
        assertEquals(3, search.binding.resultList.getCount());
        return search;
    }

    static void find(SearchActivity search, String text) {
        search.binding.searchInput.setText(text);
        // onEditorAction goes to the field's editor action listener, the same path the keyboard's
        // search key takes.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void findsFilesByNameIgnoringCase() throws Exception {
        SearchActivity search = search();
        find(search, "PHOTO");
        assertEquals(2, search.binding.resultList.getCount());
        find(search, "nothing");
        // No match shows the empty view rather than just an empty list.
        assertEquals(View.VISIBLE, search.binding.emptyView.getVisibility());
        find(search, "");
        assertEquals(3, search.binding.resultList.getCount());
        search.binding.backButton.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void clearEmptiesTheInputAndListsEveryFile() throws Exception {
        SearchActivity search = search();
        find(search, "song");
        assertEquals(1, search.binding.resultList.getCount());
        // Clearing also reruns the search, since the list is back to three files without another
        // editor action.
        search.binding.clearButton.performClick();
        assertEquals("", search.binding.searchInput.getText().toString());
        assertEquals(3, search.binding.resultList.getCount());
    }
}
