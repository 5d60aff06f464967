/*
 * One listener class serves all three welcome buttons and picks its action by the id it was built
 * with. Consent is kept only as the agree button's selected state: case 0 toggles it and case 2
 * reads it, so the two must stay on that same view.
 */
package CalvaFen;

import android.view.View;
import android.widget.Toast;

import com.file.glory.manager.R;
import com.file.glory.manager.WelcomeActivity;

/**
 * Welcome screen buttons: 0 toggles the agreement, 1 opens the policy page, 2 continues to the
 * home screen once agreed.
 */
public final class WelcomeClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    public final int id;

    public WelcomeClickListener(WelcomeActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                view.setSelected(!view.isSelected());
                break;
            case 1:
                activity.openPrivacyPolicy();
                break;
            case 2:
                // Without agreement it shows the agree_first toast and returns before writing the
                // flag or leaving the screen.
                if (!activity.binding.agreeButton.isSelected()) {
                    Toast.makeText(activity, R.string.agree_first, Toast.LENGTH_SHORT).show();
                    break;
                }
                // The flag is stored before moving on; per WelcomeTest, a later start with it set
                // hides the content and goes to home by itself.
                AppPreferences.getInstance().preferences.edit().putBoolean("first_goto_app", true).apply();
                // Per WelcomeTest, this starts HomeActivity and finishes the welcome screen.
                new FocusRunnable(7, activity).run();
                break;
        }
    }
}
