/*
 * Lazily creates one wrapper around the private preferences file named manager, built from
 * ContextHelper.context on the first getInstance call.
 */
package CalvaFen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences, opened from the context that ContextHelper keeps.
 */
public final class AppPreferences {
    public static AppPreferences instance;
    public final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("manager", Context.MODE_PRIVATE);
    }

    public static AppPreferences getInstance() {
        // ContextHelper.install must run first; installing again clears instance, so the next call
        // rebuilds on the new context.
        if (instance == null) {
            instance = new AppPreferences(ContextHelper.context);
        }
        return instance;
    }
}
