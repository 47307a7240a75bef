package welvito.linyi.androidapp.presenter;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.ui.common.MvpView;

public class AirPresenter extends BasePresenter<MvpView> {

    public AirPresenter(MvpView view) {
        super(view);
    }

    /**
     * Asks whether a newer version than versionName is out: the answer is the download address of
     * its apk, or a text that is no apk address when there is none.
     */
    public void checkUpdate(String versionName) {
        mvpView.showRefresh();
        request("app/version", String.class, new ApiClient.Callback<String>() {
            @Override
            public void onSuccess(String data) {
                mvpView.finishRefresh();
                mvpView.getDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.finishRefresh();
                mvpView.getDataFail(msg);
            }
        }, "versionName", versionName);
    }
}
