/*
 * Finds the search screen's views once from its root: the back and clear buttons, the text input,
 * the loading and empty views and the result list.
 */
package CalvaFen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.file.glory.manager.R;

/**
 * The views of the search screen.
 */
public final class SearchBinding {
    public final View root;
    public final View backButton;
    /**
     * SearchClickListener hands this field to the editor listener, which reads the query from it.
     */
    public final EditText searchInput;
    public final View clearButton;
    public final View loadingView;
    public final View emptyView;
    public final ListView resultList;

    public SearchBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        searchInput = root.findViewById(R.id.search_input);
        clearButton = root.findViewById(R.id.clear_button);
        loadingView = root.findViewById(R.id.loading_view);
        emptyView = root.findViewById(R.id.empty_view);
        resultList = root.findViewById(R.id.result_list);
    }

    public static SearchBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so root stays unattached until the caller places it.
        return new SearchBinding(inflater.inflate(R.layout.activity_search, null, false));
    }
}
