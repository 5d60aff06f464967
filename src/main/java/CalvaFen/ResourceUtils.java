/*
 * Abstract base whose subclasses receive a loaded font or a failure reason, with static helpers:
 * null checks that throw NullPointerException naming the parameter or expression, and theme
 * attribute lookups that fall back to the caller's default.
 */
package CalvaFen;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

/**
 * Base of the font callbacks, with the null checks and theme lookups that the app's classes share.
 */
public abstract class ResourceUtils {

    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontRetrievalFailed(int reason);

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            // E.g. a null parameter named context gives the message "Parameter specified as
            // non-null is null: context".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void throwNpe() {
        throw new NullPointerException();
    }

    /**
     * The integer that the theme gives the attribute, else defaultValue.
     */
    public static int getIntAttr(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        // The true argument makes resolveAttribute follow references; only integer-typed values
        // such as decimal, hex, boolean or color pass, so a dimension or a string falls back to
        // defaultValue.
        if (context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
            return value.data;
        }
        return defaultValue;
    }

    /**
     * The interpolator resource that the theme gives the attribute, else defaultValue.
     */
    public static TimeInterpolator getInterpolator(Context context, int attr, TimeInterpolator defaultValue) {
        TypedValue value = new TypedValue();
        // A resolved attribute that does not point at a resource has resourceId 0 and falls back
        // to defaultValue.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return AnimationUtils.loadInterpolator(context, value.resourceId);
        }
        return defaultValue;
    }
}
