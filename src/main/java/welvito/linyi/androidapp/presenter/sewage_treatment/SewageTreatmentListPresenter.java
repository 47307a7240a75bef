/*
 * Backs the sewage plant list with the area names and the plants' latest hour. Both go through
 * load, and each answer reaches its own success or fail method on the view.
 */
package welvito.linyi.androidapp.presenter.sewage_treatment;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.entity.SewagePlantBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.sewage_treatment.view.SewageTreatmentListView;

public class SewageTreatmentListPresenter extends BasePresenter<SewageTreatmentListView> {

    public SewageTreatmentListPresenter(SewageTreatmentListView view) {
        super(view);
    }

    /** The area names, a List<String>. */
    public void getAreaDatas() {
        // Two load calls started together each call showRefresh and finishRefresh, so the first
        // answer can end the indicator while the other request is still out.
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

    /** The plants' latest hour whose name holds keyword, in area and of stationType ("": any). */
    public void getSewagePlantMaxHourData(String keyword, String area, String stationType) {
        // The parameter stationType goes out under the name type, so the name sent to the server
        // differs from the Java name here.
        load("sewage/list", new TypeToken<List<SewagePlantBean>>() {
        }.getType(), new ApiClient.Callback<List<SewagePlantBean>>() {
            @Override
            public void onSuccess(List<SewagePlantBean> data) {
                mvpView.getSewagePlantMaxHourDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getSewagePlantMaxHourDataFail(msg);
            }
        }, "keyword", keyword, "area", area, "type", stationType);
    }
}
