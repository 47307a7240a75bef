/*
 * Activity that shows the fixed system_des_act layout with no presenter. On_btnBack_Click closes
 * it; its public signature taking a View is the one an XML onClick attribute needs.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.os.Bundle;
import android.view.View;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.common.MvpActivity;

public class SystemDesActivity extends MvpActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_des_act);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void On_btnBack_Click(View v) {
        finish();

    }
}
