package welvito.linyi.androidapp.ui.waste_water.view;

/**
 * Callbacks for an enterprise's hourly waste-water chart and the loading state.
 */
public interface WasteWaterDetailView {
    void getWasteWaterHourCharDataSuccess(Object respone);

    void getWasteWaterHourCharDataFail(String msg);

    void showRefresh();

    void finishRefresh();
}
