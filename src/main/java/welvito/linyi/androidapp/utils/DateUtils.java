/*
 * Builds query time strings from the current clock in the default time zone, and hour codes that
 * turn back into a formatted hour.
 */
package welvito.linyi.androidapp.utils;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 排名的查询时间：年 "yyyy"、日 "yyyy-MM-dd"、月 "yyyy-MM-01"，实时为最新一小时 "yyyy-MM-dd HH:00:00"。
 */
public class DateUtils {
    /**
     * A long, so that code * HOUR in getLatestTime is computed without int overflow.
     */
    private static final long HOUR = 3600_000L;

    public static String getCurrentYear() {
        return new SimpleDateFormat("yyyy").format(new Date());
    }

    public static String getCurrentDay() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String getCurrentMonth() {
        return new SimpleDateFormat("yyyy-MM-01").format(new Date());
    }

    /** 数据已到的最新一小时，以自 1970 年起的小时数计：数据服务每小时数据当时即到。 */
    public static int getTimeCode() {
        // Division truncates, so every moment within an hour gives the same code; 90 minutes after
        // the epoch gives 1.
        return (int) (System.currentTimeMillis() / HOUR);
    }

    /** getTimeCode 的小时，"yyyy-MM-dd HH:00:00" */
    public static String getLatestTime(int code) {
        // The code counts hours from the epoch in UTC, but formatting uses the default time zone,
        // so the printed hour is local.
        return new SimpleDateFormat("yyyy-MM-dd HH:00:00").format(new Date(code * HOUR));
    }

    /**
     * Each call builds a new picker; the month and day columns appear only when asked for.
     */
    public static TimePickerView createTimePicker(Context context, String title, boolean cancelable, boolean showMonth,
                                                  boolean showDay, TimePickerView.OnTimeSelectListener listener) {
        return new TimePickerView.Builder(context, listener)
                .setTitle(title)
                .setCancelable(cancelable)
                .setShowMonth(showMonth)
                .setShowDay(showDay)
                .build();
    }
}
