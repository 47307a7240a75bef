/*
 * Shows a list of monitoring stations with their AQI, level and primary pollutant, reloading when
 * the time-range tab changes, the list is pulled down or the title refresh area is tapped. Every
 * reload goes through onRefresh to AirPresenter.getHomeStations with the current timeType. The
 * MvpView callbacks getDataSuccess and getDataFail fill the list or toast the error, while
 * showRefresh and finishRefresh drive both the swipe spinner and the title icon's animation.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.customview.SegmentControl;
import welvito.linyi.androidapp.model.entity.HomeStationBean;
import welvito.linyi.androidapp.presenter.AirPresenter;
import welvito.linyi.androidapp.ui.common.MvpFragment;
import welvito.linyi.androidapp.ui.common.MvpView;
import welvito.linyi.androidapp.utils.CommonUtils;

/** The air home tab: Linyi's stations for the chosen range (实时, 日均); a row opens its chart. */
public class AirHomeFagment extends MvpFragment implements MvpView, SwipeRefreshLayout.OnRefreshListener {
    ImageView home_title_refresh_image;
    SwipeRefreshLayout home_SwipeRefreshLayout;
    RecyclerView home_recyclerView;
    TextView home_title_text;
    SegmentControl home_TimeRange;
    LinearLayout home_emptyText;
    TextView home_time;
    AirPresenter presenter;
    /**
     * Starts at the first tab; the tab listener overwrites it with the selected tab index as text.
     */
    String timeType = "0";//0 实时 1 日均
    BaseQuickAdapter<HomeStationBean, BaseViewHolder> adapter;

    @Override
    protected AirPresenter createPresenter() {
        // Stored in a field because onRefresh calls it; it must exist before the refresh at the
        // end of onCreateView, or that call throws a NullPointerException.
        presenter = new AirPresenter(this);
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.air_home_frag, container, false);
        // Binding must come before any use of the home_ fields below, since they stay null until
        // the binding fills them.
        ButterKnife.bind(this, view);
        home_title_text.setText("临沂空气质量");
        home_SwipeRefreshLayout.setColorSchemeColors(CommonUtils.refreshColors);
        home_SwipeRefreshLayout.setOnRefreshListener(this);
        home_TimeRange.setTabData(new String[]{"实时", "日均"});
        // Switching tab stores the index as timeType ("0" or "1" for the two tabs) and reloads at
        // once; reselecting the current tab does nothing.
        home_TimeRange.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                timeType = String.valueOf(position);
                onRefresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        adapter = new BaseQuickAdapter<HomeStationBean, BaseViewHolder>(R.layout.item_home_station, null) {
            @Override
            protected void convert(BaseViewHolder helper, HomeStationBean item) {
                // Level "2" gets dark grey text and every other level white, over the background
                // CommonUtils picks for that level.
                helper.setText(R.id.item_station_name, item.getPositionName())
                        .setText(R.id.item_station_aqi, item.getAqi())
                        .setText(R.id.item_station_level, CommonUtils.getLevelText(item.getLevel()))
                        .setTextColor(R.id.item_station_level, "2".equals(item.getLevel()) ? Color.DKGRAY : Color.WHITE)
                        .setBackgroundRes(R.id.item_station_level, CommonUtils.getLevelBackground(item.getLevel()))
                        .setText(R.id.item_station_primary, item.getPrimaryPollutant());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                // The clicked station goes as the homeStationBean extra along with Type "2"; the
                // row is read from the adapter field, which is the same adapter that was clicked.
                Intent intent = new Intent(getActivity(), HomeStationChartActivity.class);
                intent.putExtra("homeStationBean", adapter.getItem(position));
                intent.putExtra("Type", "2");
                startActivity(intent);
            }
        });
        home_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        home_recyclerView.setAdapter(adapter);
        // Loads the first list with timeType "0".
        onRefresh();
        return view;
    }

    /**
     * The view binding calls this for the title's refresh area and back button; any other id falls
     * through and is ignored.
     */
    public void on_Click(View view) {
        switch (view.getId()) {
            case R.id.home_title_refresh_rela:
                onRefresh();
                break;
            case R.id.home_title_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.getHomeStations(timeType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void getDataSuccess(Object response) {
        // Expects a non-null list, since null would throw at isEmpty; an empty list shows the
        // placeholder and blanks the time line.
        List<HomeStationBean> stations = (List<HomeStationBean>) response;
        adapter.setNewData(stations);
        home_emptyText.setVisibility(stations.isEmpty() ? View.VISIBLE : View.GONE);
        // The time comes from the first row only and must match the input pattern exactly; the
        // output keeps date and hour and drops minutes and seconds.
        home_time.setText(stations.isEmpty() ? "" : "数据时间：" + CommonUtils.formatDate(stations.get(0).getTimePoint(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH时"));
    }

    @Override
    public void getDataFail(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRefresh() {
        home_SwipeRefreshLayout.setRefreshing(true);
        home_title_refresh_image.startAnimation(CommonUtils.createRefreshAnimation());
    }

    @Override
    public void finishRefresh() {
        home_SwipeRefreshLayout.setRefreshing(false);
        home_title_refresh_image.clearAnimation();
    }
}
