/*
 * Owns the activity's FragmentManager, created together with this host, and forwards fragment
 * requests to the activity, always with request code 0, so every result comes back with the same
 * code.
 */
package CalvaFen;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the activity's headless fragments: starts activities for a result and asks the activity
 * for permissions on their behalf.
 */
public final class FragmentHost {
    public final FragmentActivity activity;
    public final FragmentManager fragmentManager;

    public FragmentHost(FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = new FragmentManager(this);
    }

    public final void startActivityForResult(Intent intent) {
        activity.startActivityForResult(intent, 0);
    }

    public final void launch(String[] permissions) {
        // Activity.requestPermissions exists only from API 23 on.
        activity.requestPermissions(permissions, 0);
    }
}
