/*
 * Refreshes an end-icon holder's layout when a font request finishes, unless cancelled is set.
 * Success checks the delivered typeface against the holder's state; failure checks the typeface
 * given at construction.
 */
package CalvaFen;

import android.graphics.Typeface;

public final class TypefaceCallback
        extends ResourceUtils {
    public final Typeface typeface;
    public final EndIconHolder holder;
    /**
     * Starts false; once set, both callbacks do nothing.
     */
    public boolean cancelled;

    public TypefaceCallback(EndIconHolder holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!cancelled) {
            EndIconState findState = holder.state;
            if (findState.matchesTypeface(typeface)) {
                findState.refreshLayout(false);
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) {
            EndIconState findState = holder.state;
            if (findState.matchesTypeface(this.typeface)) {
                findState.refreshLayout(false);
            }
        }
    }
}
