/*
 * Callbacks a river-section chart screen receives: hourly chart success or failure, daily chart
 * success, and showing and hiding loading state.
 */
package welvito.linyi.androidapp.ui.river_quality.view;

import welvito.linyi.androidapp.ui.common.RefreshView;

public interface RiverSectionChartView extends RefreshView {
    void getRiverSectionHourCharDataSuccess(Object respone);

    void getRiverSectionHourCharDataFail(String msg);

    void getRiverSectionDayCharDataSuccess(Object respone);

    void showRefresh();

    void finishRefresh();
}
