/*
 * Finds the welcome screen's four controls once, when the layout is inflated, so the click
 * listener and the tests read them as fields.
 */
package CalvaFen;

import android.view.LayoutInflater;
import android.view.View;

import com.file.glory.manager.R;

/**
 * The views of the welcome screen.
 */
public final class WelcomeBinding {
    public final View root;
    public final View content;
    public final View agreeButton;
    public final View privacyButton;
    public final View continueButton;

    public WelcomeBinding(View root) {
        this.root = root;
        content = root.findViewById(R.id.content);
        agreeButton = root.findViewById(R.id.agree_button);
        privacyButton = root.findViewById(R.id.privacy_button);
        continueButton = root.findViewById(R.id.continue_button);
    }

    public static WelcomeBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root is not attached to anything, so the
        // caller must set it as the content view before any control can show.
        return new WelcomeBinding(inflater.inflate(R.layout.activity_welcome, null, false));
    }
}
