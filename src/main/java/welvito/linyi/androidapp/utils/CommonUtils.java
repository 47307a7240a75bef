/*
 * Static helpers shared by the screens. The level methods map a level string through levelIndex
 * into parallel text, colour and background tables, with a grey, a dash or a plain background as
 * the fallback. The date helpers format with SimpleDateFormat in the default locale and time zone.
 * createRefreshAnimation needs init to have been called with a context first.
 */
package welvito.linyi.androidapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import welvito.linyi.androidapp.R;

/**
 * Air-quality levels ("1" 优 to "6" 严重污染) with the national AQI colours, date and value
 * formatting, the data hours and days asked for, and the refresh layouts' colours and animation.
 */
public class CommonUtils {
    public static final int colorPrimary = Color.parseColor("#255AA0");
    public static final int[] refreshColors = {colorPrimary, Color.parseColor("#2E8BE6"), Color.parseColor("#16BD3E")};
    /**
     * Null until init runs; createRefreshAnimation loads with it.
     */
    private static Context appContext;
    /**
     * The three level tables are indexed alike: index 0 holds level "1" and index 5 holds level
     * "6".
     */
    private static final String[] LEVEL_TEXTS = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    private static final int[] LEVEL_COLORS = {Color.rgb(0, 228, 0), Color.rgb(255, 255, 0), Color.rgb(255, 126, 0),
            Color.rgb(255, 0, 0), Color.rgb(153, 0, 76), Color.rgb(126, 0, 35)};
    private static final int[] LEVEL_BACKGROUNDS = {R.drawable.level_bg_1, R.drawable.level_bg_2, R.drawable.level_bg_3,
            R.drawable.level_bg_4, R.drawable.level_bg_5, R.drawable.level_bg_6};

    /** The level's index 0-5, or -1 for an unknown level. */
    private static int levelIndex(String level) {
        // Only the exact strings "1" to "6" match; "01", " 1" or null give -1.
        for (int i = 1; i <= 6; i++) {
            if (String.valueOf(i).equals(level)) {
                return i - 1;
            }
        }
        return -1;
    }

    public static int getLevelColor(String level) {
        int i = levelIndex(level);
        // "4" gives index 3, which is red, while "7" gives grey.
        return i < 0 ? Color.GRAY : LEVEL_COLORS[i];
    }

    public static String getLevelText(String level) {
        int i = levelIndex(level);
        return i < 0 ? "—" : LEVEL_TEXTS[i];
    }

    /** The marker background of a level; level 2's colour is light, so text on it is dark. */
    public static int getLevelBackground(String level) {
        int i = levelIndex(level);
        return i < 0 ? R.drawable.level_bg_none : LEVEL_BACKGROUNDS[i];
    }

    /** The value rewritten from one date pattern into another; an unreadable value stays as it is. */
    public static String formatDate(String value, String fromPattern, String toPattern) {
        try {
            // New formatters are built on each call, so concurrent callers never share one. If the
            // value does not fit fromPattern, it comes back unchanged.
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(value));
        } catch (Exception e) {
            return value;
        }
    }

    public static String formatPm25(String value) {
        return wholeNumber(value);
    }

    public static String formatPm10(String value) {
        return wholeNumber(value);
    }

    /** A numeric value rounded to a whole number; anything else (such as "—") as it is. */
    private static String wholeNumber(String value) {
        if (!isNumeric(value)) {
            return value;
        }
        // "35.5" becomes "36", "12" stays "12", and "-2.5" becomes "-2", because Math.round rounds
        // halves up.
        return String.valueOf(Math.round(Double.parseDouble(value)));
    }

    /** Keeps the application context that the refresh animation is loaded with. */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isNumeric(String value) {
        // Accepts an optional minus sign and an optional decimal part with digits on both sides.
        // "3" and "-0.5" pass, while ".5", "1e3" and "+3" fail.
        return value != null && value.matches("-?\\d+(\\.\\d+)?");
    }

    /** The turning of a refresh image, one turn a second while it lasts. */
    public static Animation createRefreshAnimation() {
        return AnimationUtils.loadAnimation(appContext, R.anim.refresh_rotate);
    }

    /** The data hour that many hours before now, as "yyyy-MM-dd HH:00:00". */
    public static String getTimeString(int hoursBefore) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries the subtraction across day and month boundaries, and the pattern drops
        // the minutes: 3 hours before 01:20 gives 22:00 of the previous day.
        calendar.add(Calendar.HOUR_OF_DAY, -hoursBefore);
        return new SimpleDateFormat("yyyy-MM-dd HH:00:00").format(calendar.getTime());
    }

    /** The day that many days after today, as "yyyy-MM-dd" (1: the end of a span that ends today). */
    public static String getDateAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        // A value of 1 on the last day of a month gives the first day of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
