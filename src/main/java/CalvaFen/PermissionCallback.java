/*
 * Run by PermissionFragment.onAllPermissionsGranted; ids other than 8 do nothing.
 */
package CalvaFen;

/**
 * Runs once the storage permissions are granted: 8 (home) remembers it, so later starts ask
 * directly.
 */
public final class PermissionCallback implements Runnable {
    public final int id;

    public PermissionCallback(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        switch (id) {
            case 8:
                // apply writes to disk in the background, so run returns without waiting while the
                // flag is still kept.
                AppPreferences.getInstance().preferences.edit().putBoolean("phone_per", true).apply();
                break;
        }
    }
}
