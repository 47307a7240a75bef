package welvito.linyi.androidapp.ui.air_quality;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.model.HomeDataChart24Model;
import welvito.linyi.androidapp.model.HomeStationChartBean;
import welvito.linyi.androidapp.presenter.chart.ChartPresenter;
import welvito.linyi.androidapp.ui.common.MvpView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server's series rules: daily means of the hours, AQI levels, the composite index (98). */
@RunWith(RobolectricTestRunner.class)
public class StationSeriesRulesTest {

    static Object load(String station, String code, int dataType) throws Exception {
        final Object[] answer = new Object[1];
        TestSupport.startServer();
        new ChartPresenter(new MvpView() {
            public void getDataSuccess(Object response) {
                answer[0] = ((HomeDataChart24Model) response).getChartDatas();
            }

            public void getDataFail(String msg) {
                answer[0] = msg;
            }

            public void showRefresh() {
            }

            public void finishRefresh() {
            }
        }).loadChartData(station, code, "720", "2", dataType);
        TestSupport.waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @SuppressWarnings("unchecked")
    static List<HomeStationChartBean> series(String code, int dataType) throws Exception {
        return (List<HomeStationChartBean>) load("37131102", code, dataType);
    }

    static double value(HomeStationChartBean point) {
        return Double.parseDouble(point.getYValue());
    }

    @Test
    public void dailyValueIsTheMeanOfItsHoursAndAqiLevelsFollowTheBands() throws Exception {
        List<HomeStationChartBean> days = series("105", 1);
        HomeStationChartBean yesterday = days.get(days.size() - 2);
        double sum = 0;
        int n = 0;
        for (HomeStationChartBean hour : series("105", 0)) {
            if (hour.getLabelXValue().startsWith(yesterday.getLabelXValue().substring(0, 11))) {
                sum += value(hour);
                n++;
            }
        }
        assertEquals(24, n);
        assertEquals(sum / n, value(yesterday), 0.5);
        for (HomeStationChartBean hour : series("99", 0)) {
            int aqi = (int) value(hour);
            int band = aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6;
            assertEquals(hour.getYValue(), String.valueOf(band), hour.getLevel());
        }
    }

    @Test
    public void compositeIndexSumsMeansOverLimits() throws Exception {
        String[] codes = {"105", "104", "100", "101", "1028", "103"};
        double[] limits = {35, 70, 60, 40, 160, 4};
        List<HomeStationChartBean> index = series("98", 2);
        int last = index.size() - 1;
        double sum = 0;
        for (int i = 0; i < codes.length; i++) {
            List<HomeStationChartBean> months = series(codes[i], 2);
            assertEquals(index.get(last).getLabelXValue(), months.get(last).getLabelXValue());
            sum += value(months.get(last)) / limits[i];
        }
        assertEquals(sum, value(index.get(last)), 0.1);
        assertTrue(((String) load("999", "99", 0)).contains("999"));
    }
}
