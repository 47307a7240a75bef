/*
 * Tests the sewage-plant list and detail screens against the test server, using RiverQualityTest's
 * tapRow and tapPopup. The list test opens one shared popup from the type and area buttons in
 * turn, checks the row count after each choice, and then opens a plant's detail. The detail test
 * checks the first reading and that the first chart loaded is for COD.
 */
package welvito.linyi.androidapp.ui.sewage_treatment;

import android.content.Intent;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welvito.linyi.androidapp.TestSupport;
import welvito.linyi.androidapp.model.entity.SewagePlantBean;

import static org.junit.Assert.assertEquals;
import static welvito.linyi.androidapp.ui.river_quality.RiverQualityTest.tapPopup;
import static welvito.linyi.androidapp.ui.river_quality.RiverQualityTest.tapRow;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SewageTreatmentTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void listFiltersByTypeAndAreaAndOpensDetail() throws Exception {
        final SewageTreatmentListActivity a = Robolectric.buildActivity(SewageTreatmentListActivity.class).setup().get();
        // Both the 13 plants and the 15 area entries must have arrived before filtering starts.
        TestSupport.waitFor(() -> a.adapter.getItemCount() == 13 && a.areaDatas.size() == 15);
        a.selected_stationType_rtv.performClick();
        // The same popupView serves both buttons; tapPopup asserts that it is open before the tap
        // and closed after it.
        tapPopup(a.popupView, 2);
        TestSupport.waitFor(() -> a.adapter.getItemCount() == 4);
        a.selected_areaName_rtv.performClick();
        tapPopup(a.popupView, 1);
        // Type entry 2 combined with area entry 1 matches no plant, so an empty list is the
        // expected result here.
        TestSupport.waitFor(() -> a.adapter.getItemCount() == 0);
        a.selected_stationType_rtv.performClick();
        // Type entry 0 resets the button to 类型 and drops only the type filter, so area entry 1
        // alone gives 2 plants.
        tapPopup(a.popupView, 0);
        assertEquals("类型", a.selected_stationType_rtv.getText().toString());
        TestSupport.waitFor(() -> a.adapter.getItemCount() == 2);

        tapRow(a.sewge_treatment_rv, 1);
        Intent next = shadowOf(a).getNextStartedActivity();
        SewagePlantBean bean = (SewagePlantBean) next.getSerializableExtra("SewagePlantBean");
        assertEquals("兰山区第二污水处理厂", bean.getPositionName());
    }

    @Test
    public void detailFirstChartIsCod() throws Exception {
        SewagePlantBean bean = new Gson().fromJson("{'stationCode':'SP03','positionName':'罗庄区工业园污水处理厂',"
                + "'COD':'31.5'}", SewagePlantBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SewageTreatmentDetailActivity.class)
                .putExtra("SewagePlantBean", bean);
        final SewageTreatmentDetailActivity a = Robolectric.buildActivity(SewageTreatmentDetailActivity.class, intent).setup().get();
        assertEquals("31.5", a.item_COD_tv.getText().toString());
        TestSupport.waitFor(() -> a.values != null && a.values.size() == 48);
        // COD is the pollutant code as soon as the detail opens, before any tab is touched.
        assertEquals("COD", a.pollutantCode);
    }
}
