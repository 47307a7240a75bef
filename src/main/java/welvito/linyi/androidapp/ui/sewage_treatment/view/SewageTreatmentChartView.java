package welvito.linyi.androidapp.ui.sewage_treatment.view;

/**
 * Callbacks for delivering hourly chart data and showing or hiding loading state.
 */
public interface SewageTreatmentChartView {

    /**
     * 小时图表数据
     * @param respone
     */
    void getSewagePlantHourChartDataSuccess(Object respone);
    void getSewagePlantHourChartDataFail(String msg);

    void showRefresh();
    void finishRefresh();
}
