/*
 * Backs the river section list with the area names and the sections' latest readings. Both go
 * through load, so each call toggles the refresh indicator, and the two requests may overlap.
 */
package welvito.linyi.androidapp.presenter.river_quality;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.entity.RiverQualityBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.river_quality.view.RiverQualityView;

public class RiverQualityListPresenter extends BasePresenter<RiverQualityView> {

    public RiverQualityListPresenter(RiverQualityView view) {
        super(view);
    }

    /** The area names, a List<String>. */
    public void getAreaDatas() {
        // Here the area names go through load, unlike in EnterpriseListPresenter, so the screen
        // shows refreshing while they arrive.
        load("area/list", new TypeToken<List<String>>() {
        }.getType(), new ApiClient.Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                mvpView.getAreaDatasSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getAreaDatasFail(msg);
            }
        });
    }

    /** The sections' latest readings whose name holds keyword, in area ("": all). */
    public void getRiverSectionHourData(String keyword, String area) {
        // keyword and area are sent as given. An empty string matches all, and a null is sent
        // empty as well.
        load("river/list", new TypeToken<List<RiverQualityBean>>() {
        }.getType(), new ApiClient.Callback<List<RiverQualityBean>>() {
            @Override
            public void onSuccess(List<RiverQualityBean> data) {
                mvpView.getRiverSectionHourDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getRiverSectionHourDataFail(msg);
            }
        }, "keyword", keyword, "area", area);
    }
}
