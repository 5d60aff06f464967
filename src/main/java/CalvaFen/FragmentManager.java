/*
 * Keeps the activity's permission fragments by tag and a queue of requests awaiting results.
 * enqueueTransaction attaches a fragment at once and gives it a request code; onResult takes the
 * oldest pending request and, when granted, calls onAllPermissionsGranted on every fragment
 * holding that code.
 */
package CalvaFen;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * The activity's fragments by tag, and the requests that wait for a result, oldest first.
 */
public final class FragmentManager {
    public final FragmentHost host;
    public final Context context;
    public final FragmentHost permissionLauncher;
    public final ArrayDeque<PendingRequest> pendingRequests = new ArrayDeque<>();
    public final HashMap<String, PermissionFragment> fragments = new HashMap<>();

    public FragmentManager(FragmentHost host) {
        this.host = host;
        this.context = host.activity;
        this.permissionLauncher = host;
    }

    public final PermissionFragment findFragmentByTag(String tag) {
        return fragments.get(tag);
    }

    /**
     * Runs the transaction at once, so its fragment is attached when the caller goes on.
     */
    public final void enqueueTransaction(FragmentTransaction transaction, boolean allowStateLoss) {
        transaction.committed = true;
        transaction.fragment.host = host;
        // Codes come from the map's size before insertion: the first fragment gets 0, the next 1.
        transaction.fragment.requestCode = fragments.size();
        fragments.put(transaction.tag, transaction.fragment);
    }

    /**
     * Hands a result to the fragment of the oldest pending request; when all that it asked for
     * was granted, its onAllPermissionsGranted runs.
     */
    public final void onResult(boolean granted) {
        PendingRequest request = pendingRequests.pollFirst();
        // A denied result still removes its request, so that request is never answered later; with
        // nothing pending the result is dropped.
        if (request == null || !granted) {
            return;
        }
        // Every fragment with the matching code runs, not only the first one found.
        for (PermissionFragment fragment : fragments.values()) {
            if (fragment.requestCode == request.requestCode) {
                fragment.onAllPermissionsGranted();
            }
        }
    }
}
