/*
 * Serves enterprise list screens, one instance per kind: the caller supplies the list path and the
 * Gson type of its rows, so one class can serve several lists. The area names come through request
 * with no refresh indicator, while the rows go through load.
 */
package welvito.linyi.androidapp.presenter;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.ui.exhaust_gas.view.AreaDataView;

/** The areas, and the enterprises' latest hour from listPath as rowsType (a list of beans). */
public class EnterpriseListPresenter extends BasePresenter<AreaDataView> {
    private final String listPath;
    private final Type rowsType;

    public EnterpriseListPresenter(AreaDataView view, String listPath, Type rowsType) {
        super(view);
        this.listPath = listPath;
        this.rowsType = rowsType;
    }

    /** The names of the areas (a List<String>). */
    public void getAreaDatas() {
        request("area/list", new TypeToken<List<String>>() {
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

    /** The rows; "" filters nothing. */
    public void getWasteGasHourData(String keyword, String area, String type) {
        // The callback is typed List<?>, so the element type comes only from rowsType. The
        // parameters go out as keyword, area and type, and ApiClient.fetch sends a null one as
        // empty.
        load(listPath, rowsType, new ApiClient.Callback<List<?>>() {
            @Override
            public void onSuccess(List<?> data) {
                mvpView.getWasteGasHourDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getWasteGasHourDataFail(msg);
            }
        }, "keyword", keyword, "area", area, "type", type);
    }
}
