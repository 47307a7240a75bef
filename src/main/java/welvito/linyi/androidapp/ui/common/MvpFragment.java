/*
 * The fragment counterpart of MvpActivity: createPresenter runs before the base fragment's
 * onCreate, and onDestroy detaches the presenter's view after the base cleanup has run.
 */
package welvito.linyi.androidapp.ui.common;

import android.os.Bundle;

import welvito.linyi.androidapp.presenter.BasePresenter;

public abstract class MvpFragment extends BaseFragment {
    protected BasePresenter mvpPresenter;

    protected abstract BasePresenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
