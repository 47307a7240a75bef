/*
 * Callbacks a presenter uses to report hourly waste-gas data and area data results, plus
 * refresh-indicator control, to the screen.
 */
package welvito.linyi.androidapp.ui.exhaust_gas.view;

import welvito.linyi.androidapp.ui.common.RefreshView;

public interface AreaDataView extends RefreshView {
        void finishRefresh();
        void showRefresh();
        void getWasteGasHourDataSuccess(Object respone);
        void getWasteGasHourDataFail(String msg);
        void getAreaDatasSuccess(Object respone);
        void getAreaDatasFail(String msg);
    }
