/*
 * Requests one chart series through load and hands the HomeDataChart24Model, or the failure text,
 * to the view's generic success and fail methods.
 */
package welvito.linyi.androidapp.presenter.chart;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.HomeDataChart24Model;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.common.MvpView;

public class ChartPresenter extends BasePresenter<MvpView> {

    public ChartPresenter(MvpView view) {
        super(view);
    }

    /**
     * Asks for a site's series of a pollutant: dataType 0 hourly, 1 daily, 2 monthly, at most
     * dataCount points; answers a HomeDataChart24Model.
     */
    public void loadChartData(String stationCode, String pollutantCode, String dataCount, String queryType, int dataType) {
        // dataType is turned into text and sent with the other parameters. dataCount and queryType
        // pass through as strings, so the caller formats them, for example "24" for a day of
        // hourly points.
        load("air/station/chart", HomeDataChart24Model.class, new ApiClient.Callback<HomeDataChart24Model>() {
            @Override
            public void onSuccess(HomeDataChart24Model data) {
                mvpView.getDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getDataFail(msg);
            }
        }, "stationCode", stationCode, "pollutantCode", pollutantCode, "dataCount", dataCount,
                "queryType", queryType, "dataType", String.valueOf(dataType));
    }
}
