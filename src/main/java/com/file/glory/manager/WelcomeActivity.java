/*
 * Runs the welcome screen. The agree, privacy and continue buttons get WelcomeClickListener
 * instances given 0 to 2. The "first_goto_app" preference picks between posting a FocusRunnable
 * after a delay and showing the content view. openPrivacyPolicy hands this activity to
 * FileUtils.openPolicyPage.
 */
package com.file.glory.manager;

import CalvaFen.AppPreferences;
import CalvaFen.FileUtils;
import CalvaFen.FocusRunnable;
import CalvaFen.ResourceUtils;
import CalvaFen.WelcomeBinding;
import CalvaFen.WelcomeClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class WelcomeActivity extends AppCompatActivity {

    public WelcomeBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WelcomeBinding.inflate(getLayoutInflater());
        ResourceUtils.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.root);
        // Each guard ends in throw null, so the setter below is never reached with a null binding.
        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.agreeButton.setOnClickListener(new WelcomeClickListener(this, 0));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.privacyButton.setOnClickListener(new WelcomeClickListener(this, 1));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.continueButton.setOnClickListener(new WelcomeClickListener(this, 2));
        SharedPreferences preferences = AppPreferences.getInstance().preferences;
        // An unset preference reads as false, so that case takes the else branch and shows the
        // content.
        if (preferences.getBoolean("first_goto_app", false)) {
            // The no-argument Handler binds to the calling thread's looper, here the main thread,
            // and runs the runnable 1000 ms later.
            new Handler().postDelayed(new FocusRunnable(7, this), 1000L);
        } else {
            if (binding == null) {
                ResourceUtils.throwNpe();
                throw null;
            }
            binding.content.setVisibility(View.VISIBLE);
        }
    }

    public final void openPrivacyPolicy() {
        FileUtils.openPolicyPage(this);
    }
}
