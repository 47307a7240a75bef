/*
 * Robolectric tests for the station chart screen. The setUp method starts the stub server and
 * opens the chart for one station with Type "2", then waits for its first series. The next method
 * runs an action and waits until chartDatas is replaced by a non-empty list. The series method
 * loads any station, pollutant and range through the presenter. The tests check time ranges,
 * pollutant switching, daily means, AQI level bands, and the composite index.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.model.HomeStationChartBean;
import welvito.linyi.androidapp.utils.CommonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeStationChartActivityTest {
    HomeStationChartActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        CommonUtils.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeStationChartActivity.class)
                .putExtra("UniqueCode", "37130201").putExtra("PositionName", "市监测站").putExtra("Type", "2");
        activity = Robolectric.buildActivity(HomeStationChartActivity.class, intent).setup().get();
        // The chart loads asynchronously, so tests only start once the first series is shown.
        TestSupport.waitFor(() -> !activity.chartDatas.isEmpty());
    }

    List<HomeStationChartBean> next(Runnable action) throws Exception {
        final List<HomeStationChartBean> shown = activity.chartDatas;
        action.run();
        // Checking identity rather than content means a reload that returns equal data still
        // counts as new.
        TestSupport.waitFor(() -> activity.chartDatas != shown && !activity.chartDatas.isEmpty());
        return activity.chartDatas;
    }

    @Test
    public void showsSeriesByRangeAndPollutant() throws Exception {
        List<HomeStationChartBean> hours = activity.chartDatas;
        assertEquals("市监测站", activity.binding.titleText.getText().toString());
        // The default range gives 720 hourly points, and the value text and bar color follow the
        // newest one at index 719.
        assertEquals(720, hours.size());
        assertEquals(hours.get(719).getYValue(), activity.binding.chartValue.getText().toString());
        assertEquals(CommonUtils.getLevelColor(hours.get(719).getLevel()), (int) activity.binding.chartView.mColor.get(719));

        ViewGroup ranges = activity.findViewById(R.id.station_TimeRange_CP);
        // The day range must end on a point stamped at midnight.
        List<HomeStationChartBean> days = next(() -> ranges.getChildAt(1).performClick());
        assertTrue(days.get(days.size() - 1).getLabelXValue().endsWith(" 00:00:00"));
        List<HomeStationChartBean> months = next(() -> ranges.getChildAt(2).performClick());
        // The month range must switch the pollutant code to "98".
        assertEquals("98", activity.pollutantCode);
        assertTrue(months.size() >= 26 && months.get(0).getLabelXValue().matches("\\d{4}-\\d\\d-01 00:00:00"));
        // The first month's bar must take the fixed color #16BC3E.
        assertEquals(Color.parseColor("#16BC3E"), (int) activity.binding.chartView.mColor.get(0));

        // The sixth pollutant button must select code "1028".
        next(() -> activity.binding.pollutantsView.getListView().get(5).performClick());
        assertEquals("1028", activity.pollutantCode);
        activity.findViewById(R.id.linechart_ibtn).performClick();
        assertTrue(activity.binding.chartView.lineMode);
        // The idle lets ButterKnife re-enable clicks so the bar-chart tap is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.barchart_ibtn).performClick();
        assertTrue(!activity.binding.chartView.lineMode);
    }

    List<HomeStationChartBean> series(String code, int dataType) throws Exception {
        // The arguments are station, pollutant, 720 points, Type "2" and dataType; the tests pass
        // 0 for hours, 1 for days and 2 for the index range. The result is copied into a new list
        // before it is returned.
        return new ArrayList<>(next(() -> activity.presenter.loadChartData("37131102", code, "720", "2", dataType)));
    }

    static double value(HomeStationChartBean point) {
        return Double.parseDouble(point.getYValue());
    }

    @Test
    public void dailyValueIsTheMeanOfItsHoursAndAqiLevelsFollowTheBands() throws Exception {
        List<HomeStationChartBean> days = series("105", 1);
        // The last day is today, so the next-to-last day is the last full day.
        HomeStationChartBean yesterday = days.get(days.size() - 2);
        double sum = 0;
        int n = 0;
        for (HomeStationChartBean hour : series("105", 0)) {
            // The first 11 characters are "yyyy-MM-dd " plus a space, so every hour of that day
            // matches.
            if (hour.getLabelXValue().startsWith(yesterday.getLabelXValue().substring(0, 11))) {
                sum += value(hour);
                n++;
            }
        }
        assertEquals(24, n);
        // The daily value must be the mean of those 24 hours within 0.5.
        assertEquals(sum / n, value(yesterday), 0.5);
        for (HomeStationChartBean hour : series("99", 0)) {
            int aqi = (int) value(hour);
            // Bands: 0-50 is 1, 51-100 is 2, up to 150 is 3, up to 200 is 4, up to 300 is 5, above
            // that 6; for example, AQI 120 must carry level "3".
            int band = aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
            assertEquals(String.valueOf(band), hour.getLevel());
        }
    }

    @Test
    public void compositeIndexSumsMeansOverLimits() throws Exception {
        String[] codes = {"105", "104", "100", "101", "1028", "103"};
        // Limits pair with codes by position. For example, a mean of 70 for 105 adds 2.0, and 140
        // for 104 adds 2.0.
        double[] limits = {35, 70, 60, 40, 160, 4};
        List<HomeStationChartBean> index = series("98", 2);
        // Every series is read at the same last index as the index series, so all points come from
        // the same period.
        int last = index.size() - 1;
        double sum = 0;
        for (int i = 0; i < codes.length; i++) {
            sum += value(series(codes[i], 2).get(last)) / limits[i];
        }
        assertEquals(sum, value(index.get(last)), 0.1);
    }
}
