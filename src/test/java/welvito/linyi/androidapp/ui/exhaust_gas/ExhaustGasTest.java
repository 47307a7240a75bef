/*
 * Tests the exhaust-gas list and detail screens against the test server, reusing WasteWaterTest's
 * pick, rows and tapRow. The list test narrows rows through the type popup, the area popup and a
 * keyword search, then opens a detail. The detail test starts the detail screen with a bean extra
 * and switches pollutant tabs and chart types.
 */
package welvito.linyi.androidapp.ui.exhaust_gas;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.model.entity.ExhaustGasBean;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static welvito.linyi.androidapp.ui.waste_water.WasteWaterTest.pick;
import static welvito.linyi.androidapp.ui.waste_water.WasteWaterTest.rows;
import static welvito.linyi.androidapp.ui.waste_water.WasteWaterTest.tapRow;

@RunWith(RobolectricTestRunner.class)
public class ExhaustGasTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void listFiltersByTypeAreaAndKeyword() throws Exception {
        final ExhaustGasListActivity a = Robolectric.buildActivity(ExhaustGasListActivity.class).setup().get();
        TestSupport.waitFor(() -> rows(a.exhaust_gas_rv) == 12);
        // The type popup must hold 4 entries; entry 2 cuts 12 rows to 4.
        pick(a.selected_stationType_rtv, 4, 2, "省控");
        TestSupport.waitFor(() -> rows(a.exhaust_gas_rv) == 4);
        pick(a.selected_areaName_rtv, 15, 2, "罗庄区");
        TestSupport.waitFor(() -> rows(a.exhaust_gas_rv) == 1);
        // Entry 0 resets the button to 类型 and drops only the type filter. The area filter alone
        // then leaves 2 rows; if it had been cleared too, the count would be back at 12.
        pick(a.selected_stationType_rtv, 4, 0, "类型");
        TestSupport.waitFor(() -> rows(a.exhaust_gas_rv) == 2);
        // The keyword applies on the search button's tap, on top of the area filter: 2 rows become
        // 1.
        a.search_et.setText("钢铁");
        a.findViewById(R.id.search_station_rtv).performClick();
        TestSupport.waitFor(() -> rows(a.exhaust_gas_rv) == 1);

        tapRow(a.exhaust_gas_rv, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ExhaustGasDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's bean travels as a Serializable extra under the key ExhaustGasBean.
        assertEquals("EG002", ((ExhaustGasBean) next.getSerializableExtra("ExhaustGasBean")).getStationCode());
    }

    @Test
    public void chartShowsReadingsTabsAndChartTypes() throws Exception {
        // Gson's fromJson reads leniently, so the single-quoted JSON parses.
        ExhaustGasBean bean = new Gson().fromJson("{'stationCode':'EG001','positionName':'临沂华能热电有限公司',"
                + "'SO2':'30.1','NOX':'75.2','YC':'6.3','LL':'150000','timePoint':'2024-05-01 08:00:00'}", ExhaustGasBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExhaustGasDetailActivity.class)
                .putExtra("ExhaustGasBean", bean);
        final ExhaustGasDetailActivity a = Robolectric.buildActivity(ExhaustGasDetailActivity.class, intent).setup().get();
        assertEquals("临沂华能热电有限公司", a.positionName_tv.getText().toString());
        assertEquals("6.3", a.item_YC_tv.getText().toString());
        assertEquals("150000", a.item_LL_tv.getText().toString());
        // values stays null until the first chart data arrive, hence the null check before size.
        TestSupport.waitFor(() -> a.values != null && a.values.size() == 48);

        // Keeping the old chart object lets the wait notice the new tab's data by identity, even
        // though the value count stays 48.
        final HourCharDataBean so2 = a.hourChartData;
        a.pollutant_tabLayout.getTabAt(1).select();
        assertEquals("NOX", a.pollutantCode);
        TestSupport.waitFor(() -> a.hourChartData != so2);
        // The second chart-type tab only turns line mode off; the 48 values stay.
        a.chartType_stl.getChildAt(1).performClick();
        assertFalse(a.tendency_chart.lineMode);
        assertEquals(48, a.values.size());

        // With an unknown station code, the next tab's request leaves values empty rather than
        // keeping the previous points.
        a.stationCode = "EG99";
        a.pollutant_tabLayout.getTabAt(2).select();
        TestSupport.waitFor(() -> a.values.isEmpty());
    }
}
