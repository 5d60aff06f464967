/*
 * Called on every animation frame; it casts the animated value to Float, so only float animators
 * may use it, or the cast throws ClassCastException.
 */
package CalvaFen;

import android.animation.ValueAnimator;

/**
 * Applies an animated value to the end icon view: 0 its alpha, 1 its scale.
 */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClearTextEndIconDelegate delegate;
    public final int id;

    public UpdateListener(ClearTextEndIconDelegate delegate, int id) {
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (id) {
            case 0:
                delegate.endLayout.setAlpha(value);
                break;
            case 1:
                // Scaling both axes by the same value keeps the icon's proportions while it grows
                // or shrinks.
                delegate.endLayout.setScaleX(value);
                delegate.endLayout.setScaleY(value);
                break;
        }
    }
}
