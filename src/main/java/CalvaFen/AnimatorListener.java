/*
 * Toggles the end icon's visibility on the host at the edges of the clear-text icon animations,
 * with the id choosing which edge acts.
 */
package CalvaFen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 0: the show set makes the icon visible as it starts; 1: the hide animator hides it when it ends.
 */
public final class AnimatorListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate delegate;
    public final int id;

    public AnimatorListener(ClearTextEndIconDelegate delegate, int id) {
        this.delegate = delegate;
        this.id = id;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        if (id == 0) {
            // Making the icon visible first lets the show animation play on a view that is on
            // screen.
            delegate.host.setEndIconVisible(true);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (id == 1) {
            // Hiding only at the end keeps the icon on screen for the whole hide animation.
            delegate.host.setEndIconVisible(false);
        }
    }
}
