/*
 * Feeds the map tab. The two row requests share loadRows, which shows the refresh indicator and
 * passes the list untyped to showData. The boundary request turns coordinate pairs into AMap
 * polylines with no indicator. All three send their failures to the same getDataFail.
 */
package welvito.linyi.androidapp.presenter.impl;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.entity.MapBean;
import welvito.linyi.androidapp.model.entity.StationHourDataBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.impl.view.AirQualityView;

public class AirQualityPresenter extends BasePresenter<AirQualityView> {

    public AirQualityPresenter(AirQualityView view) {
        super(view);
    }

    /** The cities' values from start to end ("yyyy-MM-dd HH:mm:ss"): StationHourDataBean rows. */
    public void getCityHourData(String start, String end, String pollutantCode) {
        loadRows("air/map/cityHour", new TypeToken<List<StationHourDataBean>>() {
        }.getType(), "start", start, "end", end, "pollutantCode", pollutantCode);
    }

    /** The latest values of the counties (dataType "5") or of the stations of the listed types: MapBean rows. */
    public void getStationData(String stationType, String pollutantCode, String dataType) {
        loadRows("air/map/stations", new TypeToken<List<MapBean>>() {
        }.getType(), "stationType", stationType, "pollutantCode", pollutantCode, "dataType", dataType);
    }

    /**
     * The callback type is Object because the concrete list type comes from the TypeToken each
     * caller passes, so showData must check which bean list it received.
     */
    private void loadRows(String path, Type type, String... params) {
        load(path, type, new ApiClient.Callback<Object>() {
            @Override
            public void onSuccess(Object data) {
                mvpView.showData(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getDataFail(msg);
            }
        }, params);
    }

    /** The outlines of 山东 or 临沂市, one PolylineOptions each. */
    public void getBoundaryLines(String cityName) {
        // The data is expected as a list of lines, each a list of two-number arrays that Gson
        // reads into double arrays.
        request("air/map/boundary", new TypeToken<List<List<double[]>>>() {
        }.getType(), new ApiClient.Callback<List<List<double[]>>>() {
            @Override
            public void onSuccess(List<List<double[]>> lines) {
                // One PolylineOptions per line, so two lines from the server give two polylines in
                // the same order.
                List<PolylineOptions> options = new ArrayList<>();
                for (List<double[]> line : lines) {
                    PolylineOptions option = new PolylineOptions();
                    for (double[] point : line) {
                        // Index 0 becomes LatLng's latitude and index 1 its longitude, so a pair
                        // [35.1, 118.3] becomes latitude 35.1 and longitude 118.3.
                        option.add(new LatLng(point[0], point[1]));
                    }
                    options.add(option);
                }
                mvpView.drawPolylines(options);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getDataFail(msg);
            }
        }, "cityName", cityName);
    }
}
