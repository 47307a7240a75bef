package welvito.linyi.androidapp.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import welvito.linyi.androidapp.R;

public class CommonUtils2 {
    private static Context appContext;

    /** Keeps the application context that the refresh animation is loaded with. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isNumeric(String value) {
        return value != null && value.matches("-?\\d+(\\.\\d+)?");
    }

    /** The turning of a refresh image, one turn a second while it lasts. */
    public static Animation createRefreshAnimation() {
        return AnimationUtils.loadAnimation(appContext, R.anim.refresh_rotate);
    }

    /** The data hour that many hours before now, as "yyyy-MM-dd HH:00:00". */
    public static String getTimeString(int hoursBefore) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR_OF_DAY, -hoursBefore);
        return new SimpleDateFormat("yyyy-MM-dd HH:00:00").format(calendar.getTime());
    }

    /** The day that many days after today, as "yyyy-MM-dd" (1: the end of a span that ends today). */
    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
