/*
 * Lets AirQualityPresenter report to the map screen. Rows and lines are typed Object, so the
 * screen casts them after checking which call answered.
 */
package welvito.linyi.androidapp.presenter.impl.view;

import welvito.linyi.androidapp.ui.common.RefreshView;

/** The map tab: its rows, its boundary lines and the refresh state. */
public interface AirQualityView extends RefreshView {
    /** A List of StationHourDataBean (cities) or of MapBean (counties, stations). */
    void showData(Object data);

    /** A List of PolylineOptions. */
    void drawPolylines(Object options);

    void getDataFail(String message);
}
