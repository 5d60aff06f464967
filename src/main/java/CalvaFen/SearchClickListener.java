/*
 * Acts on the SearchActivity by id; any id other than 0 or 1 does nothing.
 */
package CalvaFen;

import android.view.View;

import com.file.glory.manager.SearchActivity;

/**
 * Search screen buttons: 0 back, 1 clears the input and lists every file again.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final SearchActivity activity;
    public final int id;

    public SearchClickListener(SearchActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.binding.searchInput.setText("");
                // Setting the text does not fire the editor listener, so it is called directly;
                // the empty query then matches every name and restores the full list.
                activity.editorListener.onEditorAction(activity.binding.searchInput, 0, null);
                break;
        }
    }
}
