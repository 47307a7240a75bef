/*
 * Callbacks for loading the hourly waste-gas chart: a success or failure result, plus showing and
 * hiding the refresh indicator.
 */
package welvito.linyi.androidapp.ui.exhaust_gas.view;

import welvito.linyi.androidapp.ui.common.RefreshView;

public interface WasteGasView extends RefreshView {
    void finishRefresh();

    void showRefresh();

    void getWasteGasHourChartDataSuccess(Object respone);

    void getWasteGasHourChartDataFail(String msg);
}
