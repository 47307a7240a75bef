/*
 * Asks for one river section's chart series, hourly or as daily means, both through load so the
 * refresh indicator shows. Each HourCharDataBean goes to its own success method on the view.
 */
package welvito.linyi.androidapp.presenter.river;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.river_quality.view.RiverSectionChartView;

public class RiverQualityPresenter extends BasePresenter<RiverSectionChartView> {

    public RiverQualityPresenter(RiverSectionChartView view) {
        super(view);
    }

    /** A section's indicator over the hours up to the end of the day before date ("yyyy-MM-dd"). */
    public void getRiverSectionHourCharData(String code, String date, String pollutantCode, String hours) {
        // With hours "48", the series covers the two days that end where date begins.
        load("river/hour", HourCharDataBean.class, new ApiClient.Callback<HourCharDataBean>() {
            @Override
            public void onSuccess(HourCharDataBean data) {
                mvpView.getRiverSectionHourCharDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getRiverSectionHourCharDataFail(msg);
            }
        }, "code", code, "date", date, "pollutantCode", pollutantCode, "hours", hours);
    }

    /** A section's indicator as daily means over the 30 days before date; a failure shows nothing. */
    public void getRiverSectionDayCharData(String code, String date, String pollutantCode) {
        // Sends no hours parameter; only code, date and pollutantCode go out.
        load("river/day", HourCharDataBean.class, new ApiClient.Callback<HourCharDataBean>() {
            @Override
            public void onSuccess(HourCharDataBean data) {
                mvpView.getRiverSectionDayCharDataSuccess(data);
            }

            // load has already called finishRefresh by this point, so a failure still ends the
            // refresh indicator even though nothing else is shown.
            @Override
            public void onFail(String msg) {
                // RiverSectionChartView has no fail callback for the daily series.
            }
        }, "code", code, "date", date, "pollutantCode", pollutantCode);
    }
}
