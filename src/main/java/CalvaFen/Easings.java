/*
 * Shared, stateless interpolators: linear keeps a constant rate, and emphasized follows a cubic
 * Bezier from (0,0) to (1,1) with control points (0.2,0) and (0,1).
 */
package CalvaFen;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * Default easings for the end icon's animations.
 */
public final class Easings {
    public static final TimeInterpolator linear = new LinearInterpolator();
    public static final TimeInterpolator emphasized = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
}
