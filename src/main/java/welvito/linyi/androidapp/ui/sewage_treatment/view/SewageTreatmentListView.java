/*
 * Callbacks through which area lists, plant lists and failure messages reach the sewage plant list
 * screen, plus hooks that show and hide loading progress.
 */
package welvito.linyi.androidapp.ui.sewage_treatment.view;

import welvito.linyi.androidapp.ui.common.RefreshView;

public interface SewageTreatmentListView extends RefreshView {

    /**
     * 获取所有的区县
     * @param respone
     */
    void getAreaDatasSuccess(Object respone);
    void getAreaDatasFail(String msg);

    void getSewagePlantMaxHourDataSuccess(Object respone);
    void getSewagePlantMaxHourDataFail(String msg);

    void showRefresh();
    void finishRefresh();
}
