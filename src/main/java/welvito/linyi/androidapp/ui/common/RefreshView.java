/*
 * Two calls that bracket a request: show the loading state, then end it.
 */
package welvito.linyi.androidapp.ui.common;

/** A screen that shows that a request to the data server is out. */
public interface RefreshView {
    void showRefresh();

    void finishRefresh();
}
