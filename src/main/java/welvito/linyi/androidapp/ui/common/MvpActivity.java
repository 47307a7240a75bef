/*
 * Base for screens that own a presenter. A subclass builds it in createPresenter, which runs on
 * every creation, and the presenter's view is detached once the screen is destroyed.
 */
package welvito.linyi.androidapp.ui.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import welvito.linyi.androidapp.presenter.BasePresenter;

public abstract class MvpActivity extends AppCompatActivity {
    protected BasePresenter mvpPresenter;

    protected abstract BasePresenter createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so a subclass that calls super first finds the presenter
        // ready for the rest of its onCreate.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /** Closes the app: every screen of this task is finished. */
    public void ShowExitAPP() {
        finishAffinity();
    }
}
