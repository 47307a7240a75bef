/*
 * Asks for one enterprise's hourly exhaust gas series through load and passes the
 * HourCharDataBean, or the failure text, to the WasteGasView.
 */
package welvito.linyi.androidapp.presenter.exhaust_gas;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.exhaust_gas.view.WasteGasView;

public class ExhaustGasPresenter extends BasePresenter<WasteGasView> {

    public ExhaustGasPresenter(WasteGasView view) {
        super(view);
    }

    /**
     * The enterprise's hourly values of a pollutant (SO2, NOX, YC) over the given hours that end at
     * date ("yyyy-MM-dd", the day after the last charted day); answers a HourCharDataBean.
     */
    public void getWasteGasHourChartData(String code, String date, String pollutantCode, String hours) {
        // All four values go out as given, and a null one is sent empty. With hours "72", the
        // series covers the three days before date.
        load("exhaust_gas/hour", HourCharDataBean.class, new ApiClient.Callback<HourCharDataBean>() {
            @Override
            public void onSuccess(HourCharDataBean data) {
                mvpView.getWasteGasHourChartDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getWasteGasHourChartDataFail(msg);
            }
        }, "code", code, "date", date, "pollutantCode", pollutantCode, "hours", hours);
    }
}
