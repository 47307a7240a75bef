/*
 * Fetches an enterprise's hourly waste-water chart data from the waste_water/hour path and relays
 * the result to the WasteWaterDetailView, built the same way as the sewage-plant presenter apart
 * from path and view methods.
 */
package welvito.linyi.androidapp.presenter.waste_water;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.waste_water.view.WasteWaterDetailView;

public class WasteWaterPresenter extends BasePresenter<WasteWaterDetailView> {

    public WasteWaterPresenter(WasteWaterDetailView view) {
        super(view);
    }

    /**
     * The enterprise's hourly values of a pollutant (COD, NH3_N, JGLL) over the given hours that end
     * at date ("yyyy-MM-dd", the day after the last charted day); answers a HourCharDataBean.
     */
    public void getWasteWaterHourCharData(String code, String date, String pollutantCode, String hours) {
        // Arguments after the callback are name, value pairs; the callback adds nothing, so any
        // handling of a null data or msg is left to the view's two methods.
        load("waste_water/hour", HourCharDataBean.class, new ApiClient.Callback<HourCharDataBean>() {
            @Override
            public void onSuccess(HourCharDataBean data) {
                mvpView.getWasteWaterHourCharDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getWasteWaterHourCharDataFail(msg);
            }
        }, "code", code, "date", date, "pollutantCode", pollutantCode, "hours", hours);
    }
}
