/*
 * Shows the aqi_des_act layout with no presenter, because createPresenter returns null, and closes
 * when back_rl is tapped.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.common.MvpActivity;

public class AQIDesActivity extends MvpActivity {
    @BindView(R.id.back_rl)
    RelativeLayout back_rl;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aqi_des_act);
        ButterKnife.bind(this);
        back_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AQIDesActivity.this.finish();
            }
        });
    }
    /**
     * Has the public (View) signature that a layout's android:onClick can target, and finishes the
     * screen just as back_rl's listener does.
     */
    public void On_btnBack_Click(View sender) {
        this.finish();
    }

}
