/*
 * Tests the river-quality list and detail screens against the test server, and defines tapRow and
 * tapPopup, which SewageTreatmentTest also uses. The list test checks the loading dialog, keyword
 * search, clearing the search and the area popup, then opens a station's detail. The detail test
 * checks the readings taken from the bean extra, then pollutant, date-range and chart-type
 * switches.
 */
package welvito.linyi.androidapp.ui.river_quality;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.customview.AreaPopupWindow;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.model.entity.RiverQualityBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiverQualityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Lays the list out and taps the row at position. */
    public static void tapRow(RecyclerView list, int position) {
        // Rows get view holders only after measure and layout. Width is fixed at 480 px, and a
        // height spec of 0 means UNSPECIFIED. findViewHolderForAdapterPosition gives null for a
        // row that was not laid out, and the click would then throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Taps the popup's entry at position; the popup closes. */
    public static void tapPopup(AreaPopupWindow popup, int position) {
        // The popup must already be open, and tapping an entry must close it.
        assertTrue(popup.isShowing());
        tapRow((RecyclerView) popup.getContentView().findViewById(R.id.popup_rv), position);
        assertFalse(popup.isShowing());
    }

    @Test
    public void listSearchesFiltersByAreaAndOpensDetail() throws Exception {
        final RiverQualityListActivity a = Robolectric.buildActivity(RiverQualityListActivity.class).setup().get();
        // Right after setup, the latest dialog is the loading dialog. It must be closed once both
        // the 14 rows and the 15 area entries have arrived.
        assertEquals(a.loadingDialog, ShadowDialog.getLatestDialog());
        TestSupport.waitFor(() -> a.adapter.getItemCount() == 14 && a.popuBeans.size() == 15);
        assertFalse(a.loadingDialog.isShowing());
        a.search_et.setText("沂河");
        a.findViewById(R.id.search_station_rtv).performClick();
        TestSupport.waitFor(() -> a.adapter.getItemCount() == 4);
        // Clearing the text brings back all 14 rows without a tap on the search button, so the
        // list reacts to the text change itself.
        a.search_et.setText("");
        TestSupport.waitFor(() -> a.adapter.getItemCount() == 14);

        a.selected_areaName_rtv.performClick();
        // Area entry 5 shows 郯城县 on the button and leaves 2 stations.
        tapPopup(a.areaPopup, 5);
        TestSupport.waitFor(() -> a.adapter.getItemCount() == 2);
        assertEquals("郯城县", a.selected_areaName_rtv.getText().toString());

        // The tapped row's bean is passed to the next activity under the key RiverQualityBean.
        tapRow(a.river_quality_rv, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        RiverQualityBean bean = (RiverQualityBean) next.getSerializableExtra("RiverQualityBean");
        assertEquals("沭河红花埠", bean.getPositionName());
    }

    @Test
    public void detailShowsReadingsAndCharts() throws Exception {
        RiverQualityBean bean = new Gson().fromJson("{'stationCode':'RS02','positionName':'沂河临沂大桥',"
                + "'Permanganate':'3.9','timePoint':'2024-05-01 08:00:00'}", RiverQualityBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiverQualityDetailActivity.class)
                .putExtra("RiverQualityBean", bean);
        final RiverQualityDetailActivity a = Robolectric.buildActivity(RiverQualityDetailActivity.class, intent).setup().get();
        // The bean carries only a Permanganate reading, and it appears in item_COD_tv.
        assertEquals("3.9", a.item_COD_tv.getText().toString());
        assertEquals("更新时间： 2024-05-01 08:00:00", a.updata_time_tv.getText().toString());
        TestSupport.waitFor(() -> a.chartValues != null && a.chartValues.size() == 48);

        final HourCharDataBean permanganate = a.hourCharData;
        // Tab 2 selects the PH code; the wait spots its chart by a new data object, and its first
        // value must exceed 6.5.
        a.pollutant_tabLayout.getTabAt(2).select();
        assertEquals("PH", a.pollutantCode);
        TestSupport.waitFor(() -> a.hourCharData != permanganate);
        assertTrue(Float.parseFloat(a.chartValues.get(0)) > 6.5f);

        // The second date tab changes the chart from 48 points to 30, each labelled as two digits,
        // a dash and two digits.
        a.dateType_stl.getChildAt(1).performClick();
        TestSupport.waitFor(() -> a.chartValues.size() == 30);
        assertTrue(a.chartLabels.get(29).matches("\\d\\d-\\d\\d"));
        a.chartType_stl.getChildAt(1).performClick();
        assertFalse(a.tendency_chart.lineMode);

        // With an unknown station code, choosing the first date tab again empties chartValues.
        a.stationCode = "RS99";
        a.dateType_stl.getChildAt(0).performClick();
        TestSupport.waitFor(() -> a.chartValues.isEmpty());
    }
}
