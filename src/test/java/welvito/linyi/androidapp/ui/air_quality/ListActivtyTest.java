/*
 * Robolectric tests for the ranking list screen and the server answers behind it. Each test starts
 * the stub server and re-enables ButterKnife clicks. The open method starts the screen with the
 * list type, data type and station-type extras. fetch asks ListPresenter directly and returns the
 * rows or the error message. The rows method turns beans into comparable strings, and shows waits
 * until the screen displays those rows. The tests compare what the screen shows with what the
 * server returns for the same query after switching time tabs, pollutants, sort order, county or
 * date.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import razerdp.basepopup.BasePopupWindow;
import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.adapter.ListAdapter;
import welvito.linyi.androidapp.model.entity.ListBean;
import welvito.linyi.androidapp.presenter.impl.ListPresenter;
import welvito.linyi.androidapp.ui.common.MvpView;
import welvito.linyi.androidapp.utils.DateUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListActivtyTest {
    /**
     * Computed once per test instance, so every fetch in a test asks for the same latest hour the
     * screen uses.
     */
    private final String now = DateUtils.getLatestTime(DateUtils.getTimeCode());
    private ListActivty activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // The reset also runs in setUp, because a click in another test class can leave the static
        // flag off.
        enableClicks();
    }

    /** ButterKnife's click debounce is static and a test's last click leaves it off. */
    @After
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    private ListActivty open(int listType, String dataType, String stationTypeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivty.class).putExtra("title", "排名")
                .putExtra("listType", listType).putExtra("dataType", dataType).putExtra("StationTypeID", stationTypeId);
        return activity = Robolectric.buildActivity(ListActivty.class, intent).setup().get();
    }

    /** The server's answer (ListBeans) or its message. */
    private Object fetch(String... p) throws Exception {
        // A one-slot array lets the anonymous view write the answer that the waitFor lambda reads.
        final Object[] out = new Object[1];
        new ListPresenter(new MvpView() {
            public void getDataSuccess(Object response) { out[0] = response; }
            public void getDataFail(String msg) { out[0] = msg; }
            public void showRefresh() { }
            public void finishRefresh() { }
        }).getListData(p[0], p[1], p[2], p[3], p[4], p[5], p[6]);
        // Presenter callbacks arrive on the main looper, which waitFor runs.
        TestSupport.waitFor(() -> out[0] != null);
        return out[0];
    }

    private static List<String> rows(Object list) {
        List<String> rows = new ArrayList<>();
        for (ListBean b : (List<ListBean>) list) {
            // One string per row holds rank, city, station, value and compare rate, so a mismatch
            // shows the whole row in the failure.
            rows.add(b.getRank() + " " + b.getCityName() + " " + b.getStationName() + " " + b.getValue() + " " + b.getCompareRate());
        }
        return rows;
    }

    private List<String> shown() {
        RecyclerView.Adapter adapter = activity.list_rv.getAdapter();
        // Before the first answer there is no adapter, which counts as no rows.
        return adapter == null ? Collections.<String>emptyList() : rows(((ListAdapter) adapter).getData());
    }

    /** Waits until the list shows these rows and still does once the other answers are in. */
    private void shows(List<String> expected) throws Exception {
        TestSupport.waitFor(() -> shown().equals(expected));
        // Several requests can be in flight after a switch. The pause lets a late answer arrive,
        // the extra waitFor idles the looper once to deliver it, and the assert then proves the
        // rows did not change.
        Thread.sleep(300);
        TestSupport.waitFor(() -> true);
        assertEquals(expected, shown());
    }

    @Test
    public void cityRankingSwitchesTabsSortsAndOpensTheChart() throws Exception {
        open(16, "2", "");
        // listType 16 with dataType "2" must ask with "2", "0", "99" and sort "1,1", and the first
        // row must be the province.
        shows(rows(fetch("2", "0", "99", "", now, "", "1,1")));
        assertTrue(shown().get(0).contains("山东省"));
        assertTrue(activity.updata_time_tv.getText().toString().endsWith("时更新"));
        String today = DateUtils.getCurrentDay();
        // The second time tab must switch the query to "1" and today's date.
        activity.listTime_segmentTabLayout.getChildAt(1).performClick();
        shows(rows(fetch("2", "1", "99", "", today, "", "1,1")));
        ((TabLayout) activity.xTablayout.getChildAt(0)).getTabAt(1).select();
        shows(rows(fetch("2", "1", "105", "", today, "", "1,1")));
        activity.list_pollut_tab_ll.performClick();
        // Waiting for the refresh to end lets the second tap act on a finished load; two taps must
        // give the ascending sort "0,0".
        TestSupport.waitFor(() -> !activity.refresh_layout.isRefreshing());
        activity.list_pollut_tab_ll.performClick();
        List<String> ascending = rows(fetch("2", "1", "105", "", today, "", "0,0"));
        shows(ascending);
        activity.list_sore_way.performClick();
        // The sort-way button must reverse the shown rows locally while keeping the first row on
        // top.
        assertEquals(firstOnTop(ascending), shown());
        // A reload kept ascending keeps the province's row on top too.
        ((TabLayout) activity.xTablayout.getChildAt(0)).getTabAt(2).select();
        // A new pollutant loaded in ascending order must also keep the province row first, then
        // list the rest reversed.
        shows(firstOnTop(rows(fetch("2", "1", "104", "", today, "", "0,0"))));
        assertTrue(shown().get(0).contains("山东省"));

        ListBean row = ((ListAdapter) activity.list_rv.getAdapter()).getData().get(1);
        // Row 1 is a city, so the chart must open with Type "0", the city name and the station
        // code.
        assertEquals("0 " + row.getCityName() + " " + row.getStationCode(), openChart(1));
    }

    private static List<String> firstOnTop(List<String> rows) {
        // For example, [P, a, b, c] becomes [P, c, b, a], with only the rows after the first
        // reversed.
        List<String> reversed = new ArrayList<>(rows.subList(1, rows.size()));
        Collections.reverse(reversed);
        reversed.add(0, rows.get(0));
        return reversed;
    }

    /** Taps the row and gives the chart screen's Type, PositionName and UniqueCode. */
    private String openChart(int position) {
        // Idling 100 ms lets queued layout and click re-enabling run, so the row's view holder
        // exists and takes the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.list_rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeStationChartActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("Type") + " " + intent.getStringExtra("PositionName") + " " + intent.getStringExtra("UniqueCode");
    }

    @Test
    public void countyPickerSwitchesToThatCountysStations() throws Exception {
        // listType 15 with station types "1,2,3,4" must first list 14 counties.
        open(15, "1", "1,2,3,4");
        TestSupport.waitFor(() -> shown().size() == 14);
        ListBean county = ((ListAdapter) activity.list_rv.getAdapter()).getData().get(0);
        activity.list_title_text.performClick();
        BasePopupWindow picker = ReflectionHelpers.getField(activity, "countyPicker");
        assertTrue(picker.isShowing());
        ((ListView) picker.getContentView()).performItemClick(null, 1, 1);
        assertFalse(picker.isShowing());
        shows(rows(fetch("0", "0", "99", "1,2,3,4", now, county.getStationCode(), "1,1")));
        // After picking, the title must read the station tab label followed by the county name.
        assertEquals("站点 " + county.getCityName(), activity.list_title_tab_station.getText() + " " + activity.list_title_text.getText());
        ListBean station = ((ListAdapter) activity.list_rv.getAdapter()).getData().get(0);
        // A station row must open the chart with Type "2", the station name and its code.
        assertEquals("2 " + station.getStationName() + " " + station.getStationCode(), openChart(0));
    }

    @Test
    public void anEmptyAnswerClearsTheShownRows() throws Exception {
        open(15, "1", "1,2,3,4");
        TestSupport.waitFor(() -> activity.list_rv.getChildCount() > 0);
        // 沂南县 has no station of type 1, so the server answers an empty list.
        activity.presenter.getListData("0", "0", "99", "1", now, "371321", "1,1");
        TestSupport.waitFor(() -> activity.list_rv.getChildCount() == 0);
    }

    @Test
    public void failedLoadShowsItsMessageAndHidesTheList() throws Exception {
        // listType 9 must show 18 rows at first, and the second time tab must show the same rows
        // as a direct day query.
        open(9, "0", "");
        TestSupport.waitFor(() -> shown().size() == 18);
        activity.listTime_segmentTabLayout.getChildAt(1).performClick();
        shows(rows(fetch("0", "1", "99", "", DateUtils.getCurrentDay(), "", "1,1")));
        activity.selected_time_tv.performClick();
        // The date dialog's content is a picker row at index 0, whose first child is the year, and
        // a confirm button at index 1.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) picker.getChildAt(0)).getChildAt(0);
        // Picking the earliest year must give a period with no data, which must end in a toast and
        // an invisible list.
        year.setValue(year.getMinValue());
        picker.getChildAt(1).performClick();
        TestSupport.waitFor(() -> "所选时段暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, activity.list_rv.getVisibility());
    }

    @Test
    public void serverSortsFiltersAndRatesAsAsked() throws Exception {
        List<ListBean> up = (List<ListBean>) fetch("0", "0", "99", "", now, "", "0,0");
        List<ListBean> down = (List<ListBean>) fetch("0", "0", "99", "", now, "", "0,1");
        // In "0,0" order ranks must start at 1 with values ascending, and the "0,1" answer must be
        // the exact reverse.
        assertEquals("1", up.get(0).getRank());
        for (int i = 1; i < up.size(); i++) {
            assertTrue(Integer.parseInt(up.get(i - 1).getValue()) <= Integer.parseInt(up.get(i).getValue()));
            assertEquals(up.get(i).getValue(), down.get(up.size() - 1 - i).getValue());
        }
        // County code 371302 with pollutant 105 must return only that county's three stations.
        List<ListBean> lanshan = (List<ListBean>) fetch("0", "0", "105", "1,2,3,4", now, "371302", "0,0");
        assertEquals(3, lanshan.size());
        for (ListBean b : lanshan) {
            assertEquals("兰山区", b.getCityName());
        }
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, -1);
        // Monthly queries use the first day of last month as their date.
        String query = new SimpleDateFormat("yyyy-MM-01").format(month.getTime());
        List<ListBean> good = (List<ListBean>) fetch("1", "2", "97", "", query, "", "0,1");
        List<ListBean> rated = (List<ListBean>) fetch("1", "2", "98", "", query, "", "1,1");
        for (int i = 0; i < good.size(); i++) {
            // The rate is good days over days in the month. For example, 15 of 30 days gives
            // "50.0%", and the same rate must appear under code 98 with sort "1,1".
            String rate = String.format("%.1f%%", Integer.parseInt(good.get(i).getValue()) * 100.0 / month.getActualMaximum(Calendar.DAY_OF_MONTH));
            assertEquals(rate, good.get(i).getCompareRate());
            assertEquals(good.get(i).getCompareRate(), rated.get(i).getCompareRate());
        }
        // An unknown pollutant code must come back as the server's message, not as rows.
        assertEquals("未知的污染物编码：12", fetch("1", "2", "12", "", query, "", "0,1"));
    }
}
