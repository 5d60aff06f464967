/*
 * Builds the about screen. It inflates the layout and wires the back and policy buttons to
 * AboutClickListener instances given 0 and 1. It then fills the version label with the "version"
 * string resource, a space and the installed versionName.
 */
package com.file.glory.manager;

import CalvaFen.AboutBinding;
import CalvaFen.AboutClickListener;
import CalvaFen.FileUtils;
import CalvaFen.ResourceUtils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class AboutActivity extends AppCompatActivity {

    public AboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AboutBinding.inflate(getLayoutInflater());
        ResourceUtils.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.root);
        FileUtils.applyWindowInsets(this);

        // Each guard ends in throw null, so the branch cannot fall through even if throwNpe
        // returns.
        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.backButton.setOnClickListener(new AboutClickListener(this, 0));

        try {
            PackageManager pm = getPackageManager();
            // Flags 0 ask only for basic info on this app's own package; any failure is caught
            // below and the label keeps its layout text.
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);

            if (binding == null) {
                ResourceUtils.throwNpe();
                throw null;
            }
            binding.versionText.setText(getResources().getString(R.string.version) + " " + packageInfo.versionName);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.policyButton.setOnClickListener(new AboutClickListener(this, 1));
    }
}
