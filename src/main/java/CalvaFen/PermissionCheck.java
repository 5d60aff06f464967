package CalvaFen;

import android.content.Context;
import android.os.Process;

public final class PermissionCheck {

    /**
     * 0 (granted) when this process holds the permission, else -1.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
