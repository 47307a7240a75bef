/*
 * Tests the waste-water list and detail screens against the test server, and defines tapRow, pick
 * and rows, which ExhaustGasTest also imports. pick opens a filter button's popup, finds it as the
 * application's latest popup window, waits for its entries and taps one. tapRow lays a
 * RecyclerView out before clicking a row's view.
 */
package welvito.linyi.androidapp.ui.waste_water;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.model.entity.WasteWaterBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WasteWaterTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    public static void tapRow(RecyclerView list, int position) {
        // Height is capped at 4000 px with AT_MOST, so rows beyond that height get no view holder,
        // and a tap on them would throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the button's popup, waits for its entries and taps one; the button shows name. */
    public static void pick(View button, int entries, int position, String name) throws Exception {
        button.performClick();
        // The popup is found as the latest PopupWindow Robolectric recorded, and its whole content
        // view must be the RecyclerView, or the cast fails.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final RecyclerView list = (RecyclerView) popup.getContentView();
        // The wait for the expected entry count comes before the tap, since the entries may not be
        // there yet when the popup opens.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == entries);
        tapRow(list, position);
        assertFalse(popup.isShowing());
        // The button must be a TextView, and after the pick it must show the chosen name.
        assertEquals(name, ((TextView) button).getText().toString());
    }

    public static int rows(RecyclerView list) {
        // Counts adapter items rather than laid-out views, so it needs no layout first.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void listSearchesFiltersByAreaAndOpensDetail() throws Exception {
        final WasteWaterListActivity a = Robolectric.buildActivity(WasteWaterListActivity.class).setup().get();
        TestSupport.waitFor(() -> rows(a.waste_water_rv) == 12);
        a.search_et.setText("纸业");
        a.findViewById(R.id.search_station_rtv).performClick();
        // The keyword 纸业 leaves 1 row; clearing the text brings back 12 without tapping search.
        TestSupport.waitFor(() -> rows(a.waste_water_rv) == 1);
        a.search_et.setText("");
        TestSupport.waitFor(() -> rows(a.waste_water_rv) == 12);

        // Area entry 8 of 15 is 费县, which leaves one company; its detail must carry station code
        // WW008.
        pick(a.selected_areaName_rtv, 15, 8, "费县");
        TestSupport.waitFor(() -> rows(a.waste_water_rv) == 1);
        tapRow(a.waste_water_rv, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WasetWaterDetailActivity.class.getName(), next.getComponent().getClassName());
        WasteWaterBean bean = (WasteWaterBean) next.getSerializableExtra("WasteWaterBean");
        assertEquals("WW008", bean.getStationCode());
    }

    @Test
    public void detailShowsReadingsAndCharts() throws Exception {
        WasteWaterBean bean = new Gson().fromJson("{'stationCode':'WW002','positionName':'临沂华盛化工有限公司',"
                + "'COD':'41.2','NH3_N':'2.315','JGLL':'130.5','timePoint':'2024-05-01 08:00:00'}", WasteWaterBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WasetWaterDetailActivity.class)
                .putExtra("WasteWaterBean", bean);
        final WasetWaterDetailActivity a = Robolectric.buildActivity(WasetWaterDetailActivity.class, intent).setup().get();
        assertEquals("临沂华盛化工有限公司", a.positionName_tv.getText().toString());
        // NH3_N and JGLL from the bean appear as given, including all three decimals of 2.315.
        assertEquals("2.315", a.item_NH3_N_tv.getText().toString());
        assertEquals("130.5", a.item_LL_tv.getText().toString());
        TestSupport.waitFor(() -> a.values != null && a.values.size() == 48);

        // Holding the COD chart object lets the wait notice the JGLL data by identity; its first
        // value must also differ from COD's.
        final HourCharDataBean cod = a.hourChartData;
        a.pollutant_tabLayout.getTabAt(2).select();
        assertEquals("JGLL", a.pollutantCode);
        TestSupport.waitFor(() -> a.hourChartData != cod);
        assertNotEquals(cod.getCharVal().get(0).getValue(), a.values.get(0));
        // Line mode is the starting chart type; the second chart-type tab switches away from it
        // without reloading, so 48 values remain.
        assertTrue(a.tendency_chart.lineMode);
        a.chartType_stl.getChildAt(1).performClick();
        assertFalse(a.tendency_chart.lineMode);
        assertEquals(48, a.values.size());
    }
}
