/*
 * Receives host and requestCode from FragmentManager.enqueueTransaction; until then requireContext
 * throws IllegalStateException.
 */
package CalvaFen;

import android.content.Context;

/**
 * Headless fragment that asks for permissions and runs its callback once they are all granted.
 */
public final class PermissionFragment {
    public FragmentHost host;
    public int requestCode;
    public PermissionCallback callback;

    public final Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host.activity;
    }

    public final FragmentManager getChildFragmentManager() {
        // Throws NullPointerException when called before the fragment is attached, since host is
        // still null.
        return host.fragmentManager;
    }

    public final void onAllPermissionsGranted() {
        // callback has to be set before the permissions are granted, or this throws
        // NullPointerException.
        callback.run();
    }
}
