/*
 * The field is final, so a helper stays tied to the one screen it was given.
 */
package welvito.linyi.androidapp.utils;

import android.app.Activity;

/** Holds the screen it helps; the screens only construct it. */
public class ActivityHelper {
    private final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
