/*
 * Stores the running Application in a static field at startup, so static helpers can reach a
 * context.
 */
package welvito.linyi.androidapp.ui.common;

import android.app.Application;
import android.content.pm.PackageManager;

public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /** The manifest's versionName. */
    public static String getMyApplicationVersionName() {
        try {
            // Reads the package info with no flags. Before onCreate has run, instance is null and
            // this call fails; an unknown package name gives an empty string.
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
