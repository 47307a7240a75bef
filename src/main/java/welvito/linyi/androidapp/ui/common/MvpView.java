package welvito.linyi.androidapp.ui.common;

public interface MvpView {
    void getDataSuccess(Object response);

    void getDataFail(String msg);

    void showRefresh();

    void finishRefresh();
}
