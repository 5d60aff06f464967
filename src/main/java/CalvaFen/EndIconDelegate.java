/*
 * Abstract base for end icon behaviours: a subclass supplies the icon, its listeners, its
 * animators and its reaction to suffix and focus changes, while this class keeps the host and its
 * end icon view.
 */
package CalvaFen;

import android.view.View;
import android.widget.EditText;

/**
 * Drives the end icon of an EndIconHost: its drawable, listeners and animations.
 */
public abstract class EndIconDelegate {
    public final EndIconHost host;
    /**
     * Same object as host, kept under a second name.
     */
    public final EndIconHost textInputLayout;
    public final View endLayout;

    public EndIconDelegate(EndIconHost host) {
        this.host = host;
        this.textInputLayout = host;
        // The end icon view is read once here, so the host must already have it when the delegate
        // is built; the animations act on this view.
        this.endLayout = host.getEndIconView();
    }

    public abstract int getIconContentDescription();

    public abstract int getIconDrawable();

    public abstract void onSuffixChanged(boolean isSuffixVisible);

    public abstract View.OnFocusChangeListener getIconFocusChangeListener();

    public abstract void postFocusUpdate();

    public abstract View.OnClickListener getIconClickListener();

    public abstract View.OnFocusChangeListener getEditTextFocusChangeListener();

    public abstract void setupAnimators();

    public abstract void updateEndIcon();

    public abstract void setEditText(EditText editText);
}
