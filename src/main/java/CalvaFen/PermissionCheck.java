/*
 * Thin static check of one runtime permission for the current process.
 */
package CalvaFen;

import android.content.Context;
import android.os.Process;

public final class PermissionCheck {

    /**
     * PackageManager.PERMISSION_GRANTED when this process holds the permission, else
     * PERMISSION_DENIED.
     */
    public static int checkSelfPermission(Context context, String permission) {
        // Passes this process's own pid and uid, so the answer covers only what this app holds.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
