/*
 * Routes the about screen's clicks by the id fixed at construction, acting on the AboutActivity it
 * holds; any id other than 0 or 1 does nothing.
 */
package CalvaFen;

import android.view.View;

import com.file.glory.manager.AboutActivity;

/**
 * About screen buttons: 0 back, 1 the policy page.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final int id;

    public AboutClickListener(AboutActivity activity, int id) {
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
                FileUtils.openPolicyPage(activity);
                break;
        }
    }
}
