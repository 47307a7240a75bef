/*
 * Activity that shows the station list layout, with a back button that finishes it and a
 * swipe-to-refresh container colored with CommonUtils.refreshColors. It registers itself as the
 * container's refresh listener, and createPresenter gives MvpActivity no presenter.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.utils.CommonUtils;

public class StationListActvitiy extends MvpActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.title_back_rl)
    RelativeLayout title_back_rl;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;

    @Override
    protected BasePresenter createPresenter() {
        // The base class gets no presenter.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_list);
        // Binding must come before initViews, which uses refresh_layout.
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        // Sets the colors of the refresh spinner, then makes this activity receive pull-to-refresh
        // gestures.
        refresh_layout.setColorSchemeColors(CommonUtils.refreshColors);
        refresh_layout.setOnRefreshListener(this);
    }

    @OnClick({R.id.title_back_rl})
    public void click(View v) {
        // Only the back area is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void onRefresh() {

    }
}
