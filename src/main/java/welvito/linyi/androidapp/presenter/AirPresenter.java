/*
 * Asks the server for the version check and the home station list, both through load so the screen
 * shows a refresh indicator. Both answers go to the same getDataSuccess and getDataFail of the
 * view, so the view must tell them apart by type: a String or a List.
 */
package welvito.linyi.androidapp.presenter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.entity.HomeStationBean;
import welvito.linyi.androidapp.ui.common.MvpView;

public class AirPresenter extends BasePresenter<MvpView> {

    public AirPresenter(MvpView view) {
        super(view);
    }

    /**
     * Asks whether a newer version than versionName is out: the answer is the download address of
     * its apk, or a text that is no apk address when there is none.
     */
    public void checkUpdate(String versionName) {
        // The answer's data is read as a plain String, so a JSON string such as an address arrives
        // unchanged.
        load("app/version", String.class, new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                mvpView.getDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getDataFail(msg);
            }
        }, "versionName", versionName);
    }

    /** Linyi's stations for timeType "0" (实时, the latest hour) or "1" (日均, today so far): a List of HomeStationBean. */
    public void getHomeStations(String timeType) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds HomeStationBean
        // rows and not maps.
        load("air/home/stations", new TypeToken<List<HomeStationBean>>() {
        }.getType(), new ApiClient.Callback<List<HomeStationBean>>() {
            @Override
            public void onSuccess(List<HomeStationBean> data) {
                mvpView.getDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getDataFail(msg);
            }
        }, "timeType", timeType);
    }
}
