/*
 * Holds app-wide setup and an APK icon helper. attachBaseContext installs ContextHelper for this
 * application, and onCreate stores the instance in a static field. getApkIcon reads an icon out of
 * an APK file by its path.
 */
package com.file.glory.manager;

import CalvaFen.ContextHelper;
import CalvaFen.ResourceUtils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public final class ManagerApplication extends Application {

    /**
     * Null until onCreate runs, which comes after attachBaseContext.
     */
    public static ManagerApplication instance;
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        ContextHelper.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns null when the file cannot be parsed as a package or has no application info.
     */
    public static Drawable getApkIcon(Context context, String path) {
        ResourceUtils.checkNotNullParameter(context, "context");
        PackageManager pm = context.getPackageManager();
        ResourceUtils.checkNotNullExpressionValue(pm, "getPackageManager(...)");
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(path, 0);
        if (pkgInfo != null) {
            ApplicationInfo applicationInfo = pkgInfo.applicationInfo;
            if (applicationInfo != null) {
                // Point the archive's info at the file itself so its icon can be loaded.
                String packageName = applicationInfo.packageName;
                applicationInfo.packageName = path;
                applicationInfo.sourceDir = path;
                applicationInfo.publicSourceDir = path;
                Drawable icon = applicationInfo.loadIcon(pm);
                // After loading, the saved package name is put back and both paths are nulled, so
                // the parsed info no longer points at the file.
                applicationInfo.packageName = packageName;
                applicationInfo.sourceDir = null;
                applicationInfo.publicSourceDir = null;
                return icon;
            }
        }
        return null;
    }
}
