/*
 * Handles two unrelated clicks chosen by id and casts target to the type that id needs, so each id
 * must be paired with a matching target.
 */
package CalvaFen;

import android.app.Activity;
import android.view.View;

/**
 * Click listener: 0 closes the file list screen; 1 is the clear-text icon, which empties the field.
 */
public final class ClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                ((Activity) target).finish();
                break;
            case 1: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                // The text is cleared first, so updateEndIcon then runs on the now empty field.
                delegate.editText.getText().clear();
                delegate.updateEndIcon();
                break;
            }
        }
    }
}
