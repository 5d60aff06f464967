/*
 * Rebuilds activity.results from activity.selected on every editor action and redraws through
 * activity.adapter.
 */
package CalvaFen;

import android.view.KeyEvent;
import android.widget.TextView;

import com.file.glory.manager.SearchActivity;

import java.util.Locale;

/**
 * Lists the files whose names contain the typed text, ignoring case; an empty text lists them all.
 */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Locale.ROOT keeps lower-casing the same on every device, e.g. "I" still becomes "i"
        // under a Turkish locale.
        String query = view.getText().toString().toLowerCase(Locale.ROOT);
        activity.results.clear();
        for (Object item : activity.selected) {
            // contains("") is always true, so an empty query keeps every item; e.g. "rep" matches
            // "Report.pdf".
            if (((FileItem) item).name.toLowerCase(Locale.ROOT).contains(query)) {
                activity.results.add(item);
            }
        }
        activity.adapter.notifyDataSetChanged();
        // Returning false leaves the action unconsumed, so its default handling still runs.
        return false;
    }
}
