/*
 * Dispatches focus changes by id; only id 0 acts, and it ignores which view changed and hasFocus,
 * asking the delegate instead whether the icon should show.
 */
package CalvaFen;

import android.view.View;

/**
 * Focus listener: 0 shows or hides the clear-text icon when the field or the icon gains or loses
 * focus.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int id;

    public FocusChangeListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (id) {
            case 0: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                // Because the view and flag are ignored, the same listener can sit on both the
                // field and the icon.
                delegate.animateEndIcon(delegate.shouldShowEndIcon());
                break;
            }
        }
    }
}
