/*
 * Must be installed before the first AppPreferences.getInstance call; reinstalling drops the
 * cached preferences so they reopen on the new context.
 */
package CalvaFen;

import android.content.Context;

/**
 * Keeps the application context for the helpers that have none of their own.
 */
public final class ContextHelper {
    public static Context context;

    public static void install(Context context) {
        ContextHelper.context = context;
        AppPreferences.instance = null;
    }
}
