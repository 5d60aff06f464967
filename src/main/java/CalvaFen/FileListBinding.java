/*
 * Finds the file list screen's views once from its root; the ListView is kept under the field name
 * recyclerView, and the loading and empty views are plain views whose visibility the screen
 * switches.
 */
package CalvaFen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.file.glory.manager.R;

/**
 * The views of the file list screen.
 */
public final class FileListBinding {
    public final View root;
    public final View backButton;
    public final TextView titleText;
    public final View loadingView;
    public final View emptyView;
    public final ListView recyclerView;

    public FileListBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        titleText = root.findViewById(R.id.title_text);
        loadingView = root.findViewById(R.id.loading_view);
        emptyView = root.findViewById(R.id.empty_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FileListBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root stays unattached until the caller places it.
        return new FileListBinding(inflater.inflate(R.layout.activity_file_list, null, false));
    }
}
