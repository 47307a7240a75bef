/*
 * Shows one station's pollution history as a bar or line chart of hourly, daily or monthly data.
 * The station comes from the launching intent. The pollutant picker and the three-segment time
 * selector both call loadData, which adjusts the pollutant code to fit the time range and asks
 * ChartPresenter for data. The presenter answers through getDataSuccess and wraps each request in
 * showRefresh and finishRefresh. The last result is kept in chartDatas, so the bar and line
 * buttons redraw it without a new request.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.widget.loading.dialog.LoadingDialog;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.databinding.HomeStationChartBinding;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.chart.ChartPresenter;
import welvito.linyi.androidapp.customview.PollutantsView;
import welvito.linyi.androidapp.model.HomeDataChart24Model;
import welvito.linyi.androidapp.model.HomeStationChartBean;
import welvito.linyi.androidapp.model.entity.HomeStationBean;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.common.MvpView;
import welvito.linyi.androidapp.utils.CommonUtils;

public class HomeStationChartActivity extends MvpActivity implements MvpView {
    HomeStationChartBinding binding;
    ChartPresenter presenter;
    /**
     * 0 is hourly, 1 daily and 2 monthly, in the same order as timeRangeTitles and the switch
     * cases in onTabSelect.
     */
    int timeRangeIndex = 0;//时间控件所选索引
    @BindView(R.id.barchart_ibtn)
    ImageButton barchart_ibtn;
    @BindView(R.id.linechart_ibtn)
    ImageButton linechart_ibtn;
    @BindView(R.id.station_TimeRange_CP)
    SegmentTabLayout station_TimeRange_CP;
    List<HomeStationChartBean> chartDatas = new ArrayList<>();
    List<TextView> summaryTextViews;//污染物选择框的textview集合
    String stationCode;//站点id
    /**
     * Set by the pollutant picker, then rewritten by loadData to fit the current time range.
     */
    String pollutantCode = "99";//污染物id
    String dataCount = "720";
    /**
     * Always overwritten in initViews by the intent's "Type" extra, which is null when that extra
     * is missing.
     */
    String queryType = "2";
    private String[] timeRangeTitles = {"每小时", "每日", "每月"};
    /**
     * 0 draws bars and 1 draws lines; only the two chart buttons change it.
     */
    int chartType = 0;
    /**
     * yValues, xLabels and levelColors run in parallel with one entry per data point, and
     * showChart clears and refills them on every call.
     */
    List<String> yValues;
    List<String> xLabels;
    List<Integer> levelColors;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding sets the content view first; ButterKnife then binds against that same
        // layout, so these two steps must stay in this order.
        binding = DataBindingUtil.setContentView(this, R.layout.home_stationchart_activity);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        yValues = new ArrayList<>();
        xLabels = new ArrayList<>();
        levelColors = new ArrayList<>();
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        loadingDialog = loadBuilder.create();
        Intent intent = getIntent();
        // A whole station bean is preferred; without one, the code and the name are read from
        // separate string extras.
        HomeStationBean bean = (HomeStationBean) intent.getSerializableExtra("homeStationBean");
        queryType = intent.getStringExtra("Type");
        if (bean != null) {
            stationCode = bean.getUniqueCode();
            binding.titleText.setText(bean.getPositionName() != null ? ("" + bean.getPositionName()) : ("" + bean.getCityName()));
        } else {
            stationCode = intent.getStringExtra("UniqueCode");
            binding.titleText.setText("" + intent.getStringExtra("PositionName"));
        }
        binding.pollutantsView.setPollutantSelectListener(new PollutantsView.PollutantSelectListener() {
            @Override
            public void onPollutantSelected(String strPollutantName, String strPollutantCode) {
                pollutantCode = strPollutantCode;
                // Reloads with the current time range, so the new pollutant shows at once.
                loadData(timeRangeIndex);
            }
        });

        summaryTextViews = binding.pollutantsView.getListView();
        station_TimeRange_CP.setTabData(timeRangeTitles);
        station_TimeRange_CP.setCurrentTab(0);
        station_TimeRange_CP.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored before setSummaryText runs, because that method reads timeRangeIndex to
                // choose the font size.
                timeRangeIndex = position;
                switch (position) {
                    case 0:
                        setSummaryText("AQI", "O3");
                        break;
                    case 1:
                        setSummaryText("AQI", "O3_8h");
                        break;
                    case 2:

                        setSummaryText("综合指数", "O3_8h");
                        break;
                }
                loadData(timeRangeIndex);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    /**
     * Relabels the first and sixth pollutant boxes, the AQI or composite slot and the ozone slot,
     * for the chosen range; it does nothing when the picker has too few text views.
     */
    private void setSummaryText(String AQIText, String O3Text) {
        if (summaryTextViews != null && summaryTextViews.size() > 4) {
            //只有当选择综合指数 字号调小一些
            if (timeRangeIndex == 2) {
                summaryTextViews.get(0).setTextSize(10f);
            } else {
                summaryTextViews.get(0).setTextSize(14f);
            }
            summaryTextViews.get(0).setText(AQIText);
            summaryTextViews.get(5).setText(O3Text);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetches on every start, so returning to this screen reloads the chart for the current
        // range and pollutant.
        loadData(timeRangeIndex);
    }

    protected ChartPresenter createPresenter() {
        presenter = new ChartPresenter(this);
        return presenter;
    }

    /**
     * dataType goes straight to the presenter, while the adjustment below reads the timeRangeIndex
     * field; every caller passes that field, so the two values agree.
     */
    private void loadData(int dataType) {
        //如果当前选中的是综合指数 设置 综合指数编号
        if (timeRangeIndex == 2 && pollutantCode.equals("99")) {
            // Example: "99" chosen on the hourly tab becomes "98" once the monthly tab is picked,
            // and switching back to hourly or daily turns it into "99" again.
            pollutantCode = "98";
        } else if (timeRangeIndex != 2 && pollutantCode.equals("98")) {
            pollutantCode = "99";
        }
        //非小时数据使用1028编号
        if (timeRangeIndex != 0 && pollutantCode.equals("102")) {
            // The same swap for "102": picked on hourly, it is sent as "1028" on daily or monthly
            // and goes back to "102" on hourly. Both swaps rewrite pollutantCode itself, not a
            // copy.
            pollutantCode = "1028";
        } else if (timeRangeIndex == 0 && pollutantCode.equals("1028")) {
            pollutantCode = "102";
        }
        presenter.loadChartData(stationCode, pollutantCode, dataCount, queryType, dataType);
    }

    @Override
    public void getDataSuccess(Object responseObject) {
        // Emptied first, so after a null response the chart buttons have no old points to redraw.
        chartDatas.clear();
        if (responseObject != null) {
            if (timeRangeIndex == 0) {
                // Only hourly results are bound to the layout's model, so that model keeps the
                // last hourly result while daily or monthly data is on screen.
                binding.setChartModel((HomeDataChart24Model) responseObject);
            }
            chartDatas = ((HomeDataChart24Model) responseObject).getChartDatas();
            showChart(chartType, ((HomeDataChart24Model) responseObject).getChartDatas());
        }

    }


    /**
     * Builds the parallel lists from the points and hands them to the chart view. The style
     * settings and refreshChart run even with no data; in that case the view's series is not
     * replaced.
     */
    private void showChart(int chartType, List<HomeStationChartBean> Chartdatas) {
        yValues.clear();
        xLabels.clear();
        levelColors.clear();
        if (Chartdatas != null && Chartdatas.size() > 0) {
            for (HomeStationChartBean bean : Chartdatas) {
                if (bean.getYValue() == null) {
                    yValues.add("—");
                } else if (CommonUtils.isNumeric(bean.getYValue()) && Float.valueOf(bean.getYValue()) <= 0) {
                    yValues.add("0");
                } else {
                    yValues.add(bean.getYValue());
                }
                //如果当前选择选中的综合污染物 特定颜色
                if (timeRangeIndex == 2 && pollutantCode.equals("98")) {
                    // The monthly composite index draws every point in one fixed color instead of
                    // its level color.
                    levelColors.add(Color.parseColor("#16BC3E"));
                } else {
                    levelColors.add(CommonUtils.getLevelColor(bean.getLevel()));
                }
                if (timeRangeIndex == 0) {
                    // Source labels all use "yyyy-MM-dd HH:mm:ss"; hourly points show day and
                    // hour, daily points month and day, monthly points year and month.
                    xLabels.add(CommonUtils.formatDate(bean.getLabelXValue(), "yyyy-MM-dd HH:mm:ss", "dd日HH时"));
                } else if (timeRangeIndex == 1) {
                    xLabels.add(CommonUtils.formatDate(bean.getLabelXValue(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                } else {
                    xLabels.add(CommonUtils.formatDate(bean.getLabelXValue(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM"));
                }
            }
        }

        if (yValues != null && !yValues.isEmpty()) {
            if (chartType == 1) {//折线图
                binding.chartView.setLineChartData(yValues, xLabels);
                binding.chartView.lineMode = true;
                binding.chartView.itemSpacing = 100;
            } else {//柱形图
                binding.chartView.setBarChartData(yValues, xLabels, "");
                binding.chartView.barWidth = binding.chartView.dp2px(13.0F);
                binding.chartView.itemSpacing = binding.chartView.dp2px(16.0F);
                binding.chartView.lineMode = false;
            }
        }
        // Set outside the data check, so an empty result also hands the view an empty color list.
        binding.chartView.mColor = levelColors;
        binding.chartView.hasBg = true;
        binding.chartView.hasBgAnimation = true;
        binding.chartView.leftColor = Color.parseColor("#99f0f0f0");
        binding.chartView.rightColor = Color.parseColor("#99f0f0f0");
        binding.chartView.axisColor = Color.WHITE;
        binding.chartView.hasYColor = true;
        binding.chartView.mYColor = Color.WHITE;
        binding.chartView.labelInterval = 3;
        binding.chartView.hasValues = true;
        binding.chartView.chartColor = Color.WHITE;
        binding.chartView.poiColor = Color.WHITE;
        binding.chartView.refreshChart();
        // Cleared only after refreshChart, so this refresh uses the earlier setting and every
        // later one sees false.
        binding.chartView.hasAnimation = false;
    }

    @OnClick({R.id.barchart_ibtn, R.id.linechart_ibtn, R.id.homestationchart_title_refresh_rela, R.id.homestationchart_title_back})
    public void On_Click(View view) {
        switch (view.getId()) {
            case R.id.barchart_ibtn:
                barchart_ibtn.setBackgroundResource(R.drawable.bg_imagebubtton);
                linechart_ibtn.setBackgroundResource(R.color.luncy);
                chartType = 0;
                // Redraws the cached result without a request; only loadData fetches data.
                showChart(chartType, chartDatas);
                break;
            case R.id.linechart_ibtn:
                linechart_ibtn.setBackgroundResource(R.drawable.bg_imagebubtton);
                barchart_ibtn.setBackgroundResource(R.color.luncy);
                chartType = 1;
                showChart(chartType, chartDatas);
                break;
            case R.id.homestationchart_title_refresh_rela:
                loadData(timeRangeIndex);
                break;
            case R.id.homestationchart_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataFail(String msg) {

    }

    @Override
    public void showRefresh() {
        // Starts the spinner and the dialog for the length of a request; finishRefresh undoes
        // both.
        binding.refreshImage.startAnimation(CommonUtils.createRefreshAnimation());
        loadingDialog.show();
    }

    @Override
    public void finishRefresh() {
        binding.refreshImage.clearAnimation();
        loadingDialog.dismiss();
    }
}
