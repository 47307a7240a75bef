/*
 * Wraps ApiClient so that each presenter reports to one view. request drops answers once
 * detachView has cleared the view, and load adds showRefresh and finishRefresh around request.
 * Call load only while the view is attached, because showRefresh is called on the view directly.
 */
package welvito.linyi.androidapp.presenter;

import java.lang.reflect.Type;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.ui.common.RefreshView;

/**
 * Holds the view a presenter reports to. A screen detaches it when it is destroyed, so answers that
 * arrive later are dropped.
 */
public class BasePresenter<V extends RefreshView> {
    protected V mvpView;

    public BasePresenter(V view) {
        this.mvpView = view;
    }

    /**
     * After this call no callback reaches the view, but requests already sent still run to the end
     * on the pool.
     */
    public void detachView() {
        this.mvpView = null;
    }

    /**
     * Asks the data server for path (parameters as name, value pairs); the callback runs on the
     * main thread while the view is still attached.
     */
    protected <T> void request(String path, Type type, final ApiClient.Callback<T> callback, String... params) {
        ApiClient.get(path, type, new ApiClient.Callback<T>() {
            @Override
            public void onSuccess(T data) {
                // Checked on the main thread when the answer lands, so a view detached in the
                // meantime never receives it.
                if (mvpView != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFail(String msg) {
                if (mvpView != null) {
                    callback.onFail(msg);
                }
            }
        }, params);
    }

    /**
     * request, with the screen showing that it is out: showRefresh() before it, finishRefresh()
     * before the callback.
     */
    protected <T> void load(String path, Type type, final ApiClient.Callback<T> callback, String... params) {
        mvpView.showRefresh();
        request(path, type, new ApiClient.Callback<T>() {
            @Override
            public void onSuccess(T data) {
                // Reached only through request's guard, so finishRefresh is never called on a
                // detached view.
                mvpView.finishRefresh();
                callback.onSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.finishRefresh();
                callback.onFail(msg);
            }
        }, params);
    }
}
