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

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.model.HomeStationChartBean;
import welvito.linyi.androidapp.utils.CommonUtils;
import welvito.linyi.androidapp.utils.CommonUtils2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeStationChartActivityTest {
    HomeStationChartActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        CommonUtils2.init(RuntimeEnvironment.getApplication());
    }

    /** Waits for the answer that replaces the shown series. */
    List<HomeStationChartBean> next(Runnable action) throws Exception {
        final List<HomeStationChartBean> shown = activity.chartDatas;
        action.run();
        TestSupport.waitFor(() -> activity.chartDatas != shown && !activity.chartDatas.isEmpty());
        return activity.chartDatas;
    }

    @Test
    public void showsSeriesByRangeAndPollutant() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeStationChartActivity.class)
                .putExtra("UniqueCode", "37130201").putExtra("PositionName", "市监测站").putExtra("Type", "2");
        activity = Robolectric.buildActivity(HomeStationChartActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> !activity.chartDatas.isEmpty());
        List<HomeStationChartBean> hours = activity.chartDatas;
        assertEquals("市监测站", activity.binding.titleText.getText().toString());
        assertEquals(720, hours.size());
        HomeStationChartBean newest = hours.get(719);
        assertEquals(newest.getYValue(), activity.binding.chartValue.getText().toString());
        assertEquals(CommonUtils.getLevelColor(newest.getLevel()), (int) activity.binding.chartView.mColor.get(719));

        ViewGroup ranges = activity.findViewById(R.id.station_TimeRange_CP);
        List<HomeStationChartBean> days = next(() -> ranges.getChildAt(1).performClick());
        assertTrue(days.get(days.size() - 1).getLabelXValue().endsWith(" 00:00:00"));
        List<HomeStationChartBean> months = next(() -> ranges.getChildAt(2).performClick());
        assertEquals("98", activity.pollutantCode);
        assertTrue(months.size() >= 26 && months.get(0).getLabelXValue().matches("\\d{4}-\\d\\d-01 00:00:00"));
        assertEquals(Color.parseColor("#16BC3E"), (int) activity.binding.chartView.mColor.get(0));

        next(() -> activity.binding.pollutantsView.getListView().get(5).performClick());
        assertEquals("1028", activity.pollutantCode);
        activity.findViewById(R.id.linechart_ibtn).performClick();
        assertTrue(activity.binding.chartView.lineMode);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.barchart_ibtn).performClick();
        assertTrue(!activity.binding.chartView.lineMode);
    }
}
