/*
 * Success hands over the answer as an Object for the screen to cast, while failure gives only a
 * message.
 */
package welvito.linyi.androidapp.ui.waste_water.view;

import welvito.linyi.androidapp.ui.common.RefreshView;

/**
 * Callbacks for an enterprise's hourly waste-water chart and the loading state.
 */
public interface WasteWaterDetailView extends RefreshView {
    void getWasteWaterHourCharDataSuccess(Object respone);

    void getWasteWaterHourCharDataFail(String msg);
}
