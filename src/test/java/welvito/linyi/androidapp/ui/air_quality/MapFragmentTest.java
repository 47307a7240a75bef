/*
 * Drives the air-quality map fragment against the test server. Setup hosts the fragment and waits
 * for the first load of 16 markers and one line. The tests then tap markers and info windows,
 * switch pollutant and region tabs, feed rows straight to showData, and call the presenter for
 * station lists. Taps go through the map's clickMarker and clickInfoWindow, and marker icon
 * details are read by reflection into private fields.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.model.entity.BaseBean;
import welvito.linyi.androidapp.model.entity.StationHourDataBean;
import welvito.linyi.androidapp.presenter.impl.AirQualityPresenter;
import welvito.linyi.androidapp.presenter.impl.view.AirQualityView;
import welvito.linyi.androidapp.utils.CommonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welvito.linyi.androidapp.TestSupport.startServer;
import static welvito.linyi.androidapp.TestSupport.waitFor;

@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    private FragmentActivity activity;
    private MapFragment fragment;
    private AMap map;

    @Before
    public void openMapTab() throws Exception {
        startServer();
        CommonUtils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new MapFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // fragment.map is read right after commitNow, so the fragment must already have created
        // its map while its view was built.
        map = fragment.map;
        waitFor(() -> map.getMapScreenMarkers().size() == 16 && map.getPolylines().size() == 1);
    }

    @Test
    public void regionsLoadAndWindowsOpenTheirCharts() throws Exception {
        assertTrue(fragment.map_time_tv.getText().toString().endsWith("时更新"));
        openWindowAndChart(0, "济南市", "370100", "AQI指数：");
        // Choosing the third pollutant shows a loading dialog while the map reloads; the next wait
        // also needs the dialog closed. Afterwards the window label reads PM10 instead of AQI.
        fragment.map_PollutantsView.getListView().get(2).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> map.getMapScreenMarkers().size() == 16 && map.getPolylines().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        openWindowAndChart(11, "临沂市", "371300", "PM10浓度：");
        fragment.map_stl.getChildAt(1).performClick();
        // The second region tab gives 14 markers and an empty stationDataList. The next
        // openWindowAndChart call would fail on that empty list unless cityName has left 山东, so
        // rows now come from mapBeans.
        waitFor(() -> map.getMapScreenMarkers().size() == 14 && map.getPolylines().size() == 1);
        assertTrue(fragment.stationDataList.isEmpty());
        openWindowAndChart(0, "兰山区", "371302", "PM10浓度：");
        fragment.map_stl.getChildAt(2).performClick();
        // The third tab gives 18 markers, so index 17 below is the last one.
        waitFor(() -> map.getMapScreenMarkers().size() == 18 && map.getPolylines().size() == 1);
        openWindowAndChart(17, "经开区管委会", "37137201", "PM10浓度：");
    }

    /** Taps marker i, checks its window against its row, then taps the window. */
    private void openWindowAndChart(int i, String name, String code, String label) {
        Marker marker = map.getMapScreenMarkers().get(i);
        // Rows come from stationDataList while cityName is 山东 and from mapBeans otherwise, so
        // marker i must line up with row i of whichever list fed the map.
        BaseBean row = (fragment.cityName.equals("山东") ? fragment.stationDataList : fragment.mapBeans).get(i);
        // With the fragment's listeners, clickMarker puts the adapter's window into the map view
        // inside the activity, which is why the window's text views are found through
        // activity.findViewById.
        map.clickMarker(marker);
        assertEquals(name, text(R.id.map_stationName));
        assertEquals(label, text(R.id.map_AQItext));
        assertEquals(row.getValue(), text(R.id.map_AQIValue));
        assertEquals(CommonUtils.getLevelText(row.getLevel()), text(R.id.map_Quality));
        // clickInfoWindow reaches the fragment's listener only for the marker whose window is
        // open, so it must follow clickMarker.
        map.clickInfoWindow(marker);
        Intent chart = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeStationChartActivity.class.getName(), chart.getComponent().getClassName());
        assertEquals(name, chart.getStringExtra("PositionName"));
        assertEquals(code, chart.getStringExtra("UniqueCode"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void markersSkipUnknownPlacesAndConvertCoordinatesAndShowDarkTextOnLevel2() throws Exception {
        // Three rows: the first converts normally, the second has a latitude that is not a number
        // and must be skipped, and the third has level 3.
        List<StationHourDataBean> rows = new Gson().fromJson("[{latitude:'35.006',longitude:'118.0065',value:'60',level:'2'},"
                + "{latitude:'—',longitude:'118.1',value:'70',level:'2'},{latitude:'35.1',longitude:'118.2',value:'120',level:'3'}]",
                new TypeToken<List<StationHourDataBean>>() {
                }.getType());
        fragment.showData(rows);
        List<Marker> markers = map.getMapScreenMarkers();
        // Only two markers remain because the row with latitude — is dropped; markers.get(1)
        // therefore comes from the level-3 row.
        assertEquals(2, markers.size());
        assertEquals(2f, markers.get(1).getZIndex(), 0);
        LatLng position = (LatLng) field(field(markers.get(0), "options"), "position");
        // Traced through the conversion, 118.0065 − 0.0065 = 118.0 and 35.006 − 0.006 = 35.0. The
        // small sine and cosine corrections keep the result within 0.001 of (35.0, 118.0).
        assertEquals(35.0, position.latitude, 1e-3);
        assertEquals(118.0, position.longitude, 1e-3);
        // The level-2 marker's label is dark grey (#303030), while the level-3 marker's label is
        // white.
        assertEquals(Color.parseColor("#303030"), markerText(markers.get(0)).getCurrentTextColor());
        assertEquals(Color.WHITE, markerText(markers.get(1)).getCurrentTextColor());
    }

    private static TextView markerText(Marker marker) throws Exception {
        // The private field names options, icon and view must match the marker classes exactly;
        // otherwise getDeclaredField throws NoSuchFieldException.
        return (TextView) field(field(field(marker, "options"), "icon"), "view");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void serverListsOnlyStationsOfTheAskedTypes() throws Exception {
        final List<String> names = new ArrayList<>();
        // The presenter is driven with a view that only records the geo names handed to showData;
        // the other callbacks ignore their input.
        new AirQualityPresenter(new AirQualityView() {
            public void showData(Object data) {
                for (BaseBean row : (List<BaseBean>) data) {
                    names.add(row.getGeoName());
                }
            }

            public void drawPolylines(Object options) {
            }

            public void getDataFail(String message) {
            }

            public void showRefresh() {
            }

            public void finishRefresh() {
            }
        }).getStationData("0", "99", "2");
        // The wait ends on the first non-empty answer. With these arguments, exactly these four
        // names must come back, in this order.
        waitFor(() -> !names.isEmpty());
        assertEquals("[临沂大学, 河东保税区, 高新区管委会, 经开区管委会]", names.toString());
    }
}
