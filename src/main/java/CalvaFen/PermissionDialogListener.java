/*
 * Runnable for the permission dialog's confirm action; only id 2 acts, and any other id does
 * nothing.
 */
package CalvaFen;

import com.file.glory.manager.HomeActivity;

/**
 * The permission dialog's OK: 2 asks the home screen for the storage permissions.
 */
public final class PermissionDialogListener implements Runnable {
    public final int id;
    public final HomeActivity home;

    public PermissionDialogListener(int id, HomeActivity home) {
        this.id = id;
        this.home = home;
    }

    @Override
    public final void run() {
        switch (id) {
            case 2:
                // Takes the same path as the home screen's permission button, so both ways of
                // asking behave alike.
                home.requestStoragePermissions();
                break;
        }
    }
}
