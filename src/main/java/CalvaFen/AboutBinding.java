/*
 * Looks up the about screen's back button, version text and policy button once, from a root view
 * that inflate builds from activity_about or that the caller passes in.
 */
package CalvaFen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.file.glory.manager.R;

/**
 * The views of the about screen.
 */
public final class AboutBinding {
    public final View root;
    public final View backButton;
    public final TextView versionText;
    public final View policyButton;

    public AboutBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        versionText = root.findViewById(R.id.version_text);
        policyButton = root.findViewById(R.id.policy_button);
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is not attached to anything until the caller places it.
        return new AboutBinding(inflater.inflate(R.layout.activity_about, null, false));
    }
}
