/*
 * Delegates read the field's context, suffix and end icon view through this interface and switch
 * the icon's visibility.
 */
package CalvaFen;

import android.content.Context;
import android.view.View;

/**
 * The text field that shows an end icon; the caller implements it.
 */
public interface EndIconHost {
    Context getContext();

    CharSequence getSuffixText();

    boolean isEndIconVisible();

    void setEndIconVisible(boolean visible);

    View getEndIconView();
}
