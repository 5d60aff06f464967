/*
 * Holds a text view and the last typeface it was given; refreshLayout applies whatever typeface is
 * stored, so matchesTypeface has to store it first.
 */
package CalvaFen;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The typeface of a text view, applied once a font is loaded.
 */
public final class EndIconState {
    public final TextView view;
    public Typeface typeface;

    public EndIconState(TextView view) {
        this.view = view;
    }

    /**
     * Takes the typeface when it differs from the current one, and says whether it did.
     */
    public final boolean matchesTypeface(Typeface typeface) {
        // Compared by reference, so an equal but distinct Typeface object counts as a change.
        if (this.typeface == typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public final void refreshLayout(boolean animate) {
        // requestLayout makes the view measure again, since a new font can change the text's size.
        view.setTypeface(typeface);
        view.requestLayout();
    }
}
