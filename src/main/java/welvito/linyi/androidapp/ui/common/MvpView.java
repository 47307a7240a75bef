/*
 * A presenter reports here either the loaded answer as an Object or a failure message.
 */
package welvito.linyi.androidapp.ui.common;

public interface MvpView extends RefreshView {
    void getDataSuccess(Object response);

    void getDataFail(String msg);
}
