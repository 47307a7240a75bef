package welvito.linyi.androidapp.utils;

import android.graphics.Color;

import java.text.SimpleDateFormat;

import welvito.linyi.androidapp.R;

/**
 * Air-quality levels ("1" 优 to "6" 严重污染) with the national AQI colours, date and value
 * formatting, and the refresh layouts' colours.
 */
public class CommonUtils {
    public static final int colorPrimary = Color.parseColor("#255AA0");
    public static final int[] refreshColors = {colorPrimary, Color.parseColor("#2E8BE6"), Color.parseColor("#16BD3E")};
    private static final String[] LEVEL_TEXTS = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};
    private static final int[] LEVEL_COLORS = {Color.rgb(0, 228, 0), Color.rgb(255, 255, 0), Color.rgb(255, 126, 0),
            Color.rgb(255, 0, 0), Color.rgb(153, 0, 76), Color.rgb(126, 0, 35)};
    private static final int[] LEVEL_BACKGROUNDS = {R.drawable.level_bg_1, R.drawable.level_bg_2, R.drawable.level_bg_3,
            R.drawable.level_bg_4, R.drawable.level_bg_5, R.drawable.level_bg_6};

    /** The level's index 0-5, or -1 for an unknown level. */
    private static int levelIndex(String level) {
        for (int i = 1; i <= 6; i++) {
            if (String.valueOf(i).equals(level)) {
                return i - 1;
            }
        }
        return -1;
    }

    public static int getLevelColor(String level) {
        int i = levelIndex(level);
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
        if (!CommonUtils2.isNumeric(value)) {
            return value;
        }
        return String.valueOf(Math.round(Double.parseDouble(value)));
    }
}
