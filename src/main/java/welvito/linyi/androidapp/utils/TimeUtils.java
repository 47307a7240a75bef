/*
 * Another name for CommonUtils.getTimeString that gives the same result.
 */
package welvito.linyi.androidapp.utils;

public class TimeUtils {
    /** 若干小时前的整点，"yyyy-MM-dd HH:00:00" */
    public static String getTime(int hoursBefore) {
        return CommonUtils.getTimeString(hoursBefore);
    }
}
