/*
 * Posted task that casts target by id: 1 needs the clear-text delegate and 7 an Activity; any
 * other id does nothing.
 */
package CalvaFen;

import android.app.Activity;
import android.content.Intent;

import com.file.glory.manager.HomeActivity;

/**
 * 1: shows the clear-text icon after a focus change; 7: leaves the welcome screen for the home
 * screen.
 */
public final class FocusRunnable implements Runnable {
    public final int id;
    public final Object target;

    public FocusRunnable(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (id) {
            case 1:
                ((ClearTextEndIconDelegate) target).animateEndIcon(true);
                break;
            case 7: {
                Activity activity = (Activity) target;
                // Finishing right after starting HomeActivity takes the welcome screen off the
                // back stack, so Back from home does not return to it.
                activity.startActivity(new Intent(activity, HomeActivity.class));
                activity.finish();
                break;
            }
        }
    }
}
