/*
 * Callbacks a river-quality list screen receives: success or failure of the area list and of
 * hourly section data, plus showing and hiding its loading state.
 */
package welvito.linyi.androidapp.ui.river_quality.view;

import welvito.linyi.androidapp.ui.common.RefreshView;

public interface RiverQualityView extends RefreshView {
    void getAreaDatasSuccess(Object respone);

    void getAreaDatasFail(String msg);

    void getRiverSectionHourDataSuccess(Object respone);

    void getRiverSectionHourDataFail(String msg);

    void showRefresh();

    void finishRefresh();
}
