/*
 * Must run on the UI thread, since it touches views; it hides the loading view and tells the
 * adapter that the shared list changed. thread.target is cast by id, so 5 needs a FileListActivity
 * and 15 a SearchActivity, while other ids do nothing.
 */
package CalvaFen;

import android.view.View;

import com.file.glory.manager.FileListActivity;
import com.file.glory.manager.SearchActivity;

/**
 * Shows what a FileQueryThread loaded: 5 on the file list screen, with its title; 15 on the
 * search screen.
 */
public final class UiRunnable implements Runnable {
    public final int id;
    public final FileQueryThread thread;

    public UiRunnable(int id, FileQueryThread thread) {
        this.id = id;
        this.thread = thread;
    }

    @Override
    public final void run() {
        switch (id) {
            case 5: {
                FileListActivity activity = (FileListActivity) thread.target;
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                // The title is set only once loading ends, from the type label that
                // FileListActivity derives for this activity.
                activity.binding.titleText.setText(FileListActivity.getTypeLabel(activity));
                break;
            }
            case 15: {
                SearchActivity activity = (SearchActivity) thread.target;
                activity.binding.loadingView.setVisibility(View.GONE);
                activity.adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
