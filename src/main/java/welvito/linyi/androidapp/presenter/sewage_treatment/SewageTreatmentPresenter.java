/*
 * Requests one sewage plant's hourly chart data and hands the outcome to the
 * SewageTreatmentChartView: a HourCharDataBean on success, the message on failure.
 */
package welvito.linyi.androidapp.presenter.sewage_treatment;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.sewage_treatment.view.SewageTreatmentChartView;

public class SewageTreatmentPresenter extends BasePresenter<SewageTreatmentChartView> {

    public SewageTreatmentPresenter(SewageTreatmentChartView view) {
        super(view);
    }

    /** A plant's indicator over the hours up to the end of the day before date ("yyyy-MM-dd"). */
    public void getSewagePlantHourChartData(String code, String date, String pollutantCode, String hours) {
        // The four query values reach load as alternating name and value arguments, so each name
        // must stay directly before its value; both callbacks forward straight to mvpView with no
        // processing of their own.
        load("sewage/hour", HourCharDataBean.class, new ApiClient.Callback<HourCharDataBean>() {
            @Override
            public void onSuccess(HourCharDataBean data) {
                mvpView.getSewagePlantHourChartDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getSewagePlantHourChartDataFail(msg);
            }
        }, "code", code, "date", date, "pollutantCode", pollutantCode, "hours", hours);
    }
}
