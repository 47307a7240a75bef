/*
 * Callbacks through which a sewage plant chart screen receives hourly chart data or a failure
 * message, plus hooks that show and hide loading progress.
 */
package welvito.linyi.androidapp.ui.sewage_treatment.view;

import welvito.linyi.androidapp.ui.common.RefreshView;

public interface SewageTreatmentChartView extends RefreshView {

    /**
     * 小时图表数据
     * @param respone
     */
    void getSewagePlantHourChartDataSuccess(Object respone);
    void getSewagePlantHourChartDataFail(String msg);

    void showRefresh();
    void finishRefresh();
}
