/*
 * Shows one river section's latest water-quality readings and a trend chart for a selected
 * indicator. onCreate fills the reading text views from the RiverQualityBean in the launch intent
 * and sets up three tab rows: date range, chart type and indicator. Changing the date range or
 * indicator stores the choice in a field and calls loadChartData. That method asks the presenter
 * for hourly or daily data, and the presenter reports back through the RiverSectionChartView
 * callbacks. Each successful response is cached in hourCharData, so switching between line and bar
 * only redraws through bindChartData without a new request.
 */
package welvito.linyi.androidapp.ui.river_quality;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.View;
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
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.river.RiverQualityPresenter;
import welvito.linyi.androidapp.customview.PollutantNameTextView;
import welvito.linyi.androidapp.customview.kjchart.ChartView3;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.model.entity.RiverQualityBean;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.river_quality.view.RiverSectionChartView;
import welvito.linyi.androidapp.utils.CommonUtils;

public class RiverQualityDetailActivity extends MvpActivity implements RiverSectionChartView {

    @BindView(R.id.item_COD_tv)
    TextView item_COD_tv;
    @BindView(R.id.item_NH3_N_tv)
    TextView item_NH3_N_tv;
    @BindView(R.id.item_PH_tv)
    TextView item_PH_tv;
    @BindView(R.id.item_DissO_tv)
    TextView item_DissO_tv;
    @BindView(R.id.item_Conductivity_tv)
    TextView item_Conductivity_tv;
    @BindView(R.id.item_Turbidity_tv)
    TextView item_Turbidity_tv;
    @BindView(R.id.item_WTemp_tv)
    TextView item_WTemp_tv;
    @BindView(R.id.item_ZD_tv)
    TextView item_ZD_tv;
    @BindView(R.id.item_ZL_tv)
    TextView item_ZL_tv;
    @BindView(R.id.updata_time_tv)
    TextView updata_time_tv;
    @BindView(R.id.positionName_tv)
    TextView positionName_tv;
    @BindView(R.id.chartType_stl)
    SegmentTabLayout chartType_stl;
    @BindView(R.id.dateType_stl)
    SegmentTabLayout dateType_stl;
    @BindView(R.id.tendency_chart)
    ChartView3 tendency_chart;
    @BindView(R.id.pollutant_tabLayout)
    TabLayout pollutant_tabLayout;

    /**
     * Tab positions 0 through 8 follow this order, and onTabSelected maps each position to a
     * pollutant code in the same order. Reordering here without reordering that chain would fetch
     * the wrong indicator.
     */
    private String[] pollutantNames = new String[]{"COD(Mn)", "氨氮", "PH", "溶解氧", "电导率", "浊度", "温度", "总氮", "总磷"};
    private String[] pollutantNamesWithoutPh = new String[]{"COD(Mn)", "氨氮", "溶解氧", "电导率", "浊度", "温度", "总氮", "总磷"};
    private String[] chartTypeNames = new String[]{"折线图", "柱状图"};
    private String[] dateTypeNames = new String[]{"过去48小时", "过去30天"};

    LoadingDialog loadingDialog;

    RiverQualityBean riverQualityBean;
    List<String> chartValues ;
    List<String>chartLabels ;
    /**
     * Last successful chart response. The chart-type tabs redraw from it. It stays null until the
     * first success, and a failed fetch leaves the previous value in place.
     */
    HourCharDataBean hourCharData;
    /**
     * Computed once in initData and passed unchanged to every hourly and daily chart request.
     */
    String queryDate;
    String stationCode;
    int dateTypeIndex = 0;//日期类型Tabs索引
    /**
     * Starts as the code for tab 0, which is also the tab drawn highlighted at first. The first
     * load and the initial tab therefore agree before any tab is touched.
     */
    String pollutantCode = "Permanganate";
    /**
     * Only the hourly request takes this window size. It matches the "过去48小时" label of date tab 0.
     */
    String hourRange = "48";
    int chartTypeIndex = 0;//图表类型Tabs索引
    RiverQualityPresenter presenter;

    @Override
    protected BasePresenter createPresenter() {
        return this.createRiverQualityPresenter();
    }

    /**
     * Keeps the presenter in a field as well as returning it, because loadChartData calls it
     * directly through this field.
     */
    protected RiverQualityPresenter createRiverQualityPresenter() {
        presenter = new RiverQualityPresenter(this);
        return presenter;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riverquality_detail);
        ButterKnife.bind(this);
        // initData must run before the first onStart load: it sets stationCode and the loading
        // dialog that the presenter callbacks show and dismiss.
        initData();
        initPollutantTabs();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart instead of onCreate refetches the chart each time the screen becomes
        // visible again, using whatever tabs are currently selected.
        loadChartData();
    }

    private void initData() {
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        // The dialog can be dismissed with the back key but not by touching outside it.
        loadingDialog = loadBuilder.create();
        riverQualityBean = (RiverQualityBean) this.getIntent().getSerializableExtra("RiverQualityBean");
        // Without the intent extra, the text views keep their layout text and stationCode stays
        // null. The null is still passed to the presenter by loadChartData.
        if (riverQualityBean != null) {
            stationCode = "" + riverQualityBean.getStationCode();
            positionName_tv.setText("" + riverQualityBean.getPositionName());
            item_COD_tv.setText("" + riverQualityBean.getPermanganate());
            item_NH3_N_tv.setText("" + riverQualityBean.getNH3_N());
            item_DissO_tv.setText("" + riverQualityBean.getDissO());
            item_Conductivity_tv.setText("" + riverQualityBean.getConductivity());
            item_PH_tv.setText("" + riverQualityBean.getPH());
            item_Turbidity_tv.setText("" + riverQualityBean.getTurbidity());
            item_WTemp_tv.setText("" + riverQualityBean.getWTemp());
            item_ZD_tv.setText("" + riverQualityBean.getZD());
            item_ZL_tv.setText("" + riverQualityBean.getZL());
            updata_time_tv.setText("更新时间： " + riverQualityBean.getTimePoint());
        }
        queryDate = CommonUtils.getDateAfterDays(1);


        dateType_stl.setTabData(dateTypeNames);
        dateType_stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                dateTypeIndex = i;
                // Only the date range is stored before reloading. The indicator and chart type
                // stay as they were.
                loadChartData();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        chartType_stl.setTabData(chartTypeNames);
        chartType_stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                chartTypeIndex = i;
                // Before the first response arrives there is nothing to redraw. The new chart type
                // is then applied when the next response comes in.
                if (hourCharData!=null) {
                    bindChartData(hourCharData.getCharVal(),chartTypeIndex);
                }

            }

            @Override
            public void onTabReselect(int i) {

            }
        });

    }

    /**
     * 初始化水质指标Tabs
     */
    private void initPollutantTabs() {
        pollutant_tabLayout.removeAllTabs();
        for (int i = 0; i < pollutantNames.length; i++) {
            TabLayout.Tab tab = pollutant_tabLayout.newTab();
            View tabView = View.inflate(this, R.layout.item_pollutant_tab, null);
            PollutantNameTextView pollutant_name_pntv = tabView.findViewById(R.id.pollutant_name_pntv);
            pollutant_name_pntv.setText(pollutantNames[i]);
            // Tab 0 is colored by hand because the listener is attached after the tabs are added,
            // so the initial selection never goes through onTabSelected.
            if (i == 0) {
                pollutant_name_pntv.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            tab.setCustomView(tabView);
            pollutant_tabLayout.addTab(tab);
        }

        pollutant_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                final PollutantNameTextView pollutant_name_pntv = customView.findViewById(R.id.pollutant_name_pntv);

                pollutant_name_pntv.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Position to code: 0 Permanganate, 1 NH3_N, 2 PH, 3 DissO, 4 Conductivity, 5
                // Turbidity, 6 WTemp, 7 ZD, 8 ZL. Any other position keeps the previous code, yet
                // still reloads.
                if (tab.getPosition() == 0) {
                    pollutantCode = "Permanganate";
                } else if (tab.getPosition() == 1) {
                    pollutantCode = "NH3_N";
                } else if (tab.getPosition() == 2) {
                    pollutantCode = "PH";
                } else if (tab.getPosition() == 3) {
                    pollutantCode = "DissO";
                } else if (tab.getPosition() == 4) {
                    pollutantCode = "Conductivity";
                } else if (tab.getPosition() == 5) {
                    pollutantCode = "Turbidity";
                } else if (tab.getPosition() == 6) {
                    pollutantCode = "WTemp";
                } else if (tab.getPosition() == 7) {
                    pollutantCode = "ZD";
                } else if (tab.getPosition() == 8) {
                    pollutantCode = "ZL";
                }
                loadChartData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                PollutantNameTextView pollutant_name_pntv = customView.findViewById(R.id.pollutant_name_pntv);
                // Restores the unselected text color, so only the current tab shows the primary
                // color.
                pollutant_name_pntv.setTextColor(Color.parseColor("#303030"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.back_iv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    private void loadChartData() {
        // A dateTypeIndex outside 0 and 1 sends no request at all.
        if (dateTypeIndex == 0) {
            presenter.getRiverSectionHourCharData(stationCode, queryDate, pollutantCode, hourRange);
        } else if (dateTypeIndex == 1) {
            presenter.getRiverSectionDayCharData(stationCode, queryDate, pollutantCode);
        }
    }

    @Override
    public void getRiverSectionDayCharDataSuccess(Object respone) {
        // A null response is ignored. The cache and the chart both keep their previous data.
        if(respone!=null){
            hourCharData = (HourCharDataBean) respone;
            bindChartData(hourCharData.getCharVal(),chartTypeIndex);
        }
    }

    @Override
    public void getRiverSectionHourCharDataSuccess(Object respone) {
        if(respone!=null){
            hourCharData = (HourCharDataBean) respone;
            bindChartData(hourCharData.getCharVal(),chartTypeIndex);
        }
    }

    @Override
    public void getRiverSectionHourCharDataFail(String msg) {
        // Passing null draws an empty chart, with empty value and label lists. The cached
        // hourCharData is left as it was, so a later chart-type switch redraws the older data.
        bindChartData(null,chartTypeIndex);
    }

    @Override
    public void showRefresh() {
        loadingDialog.show();
    }

    @Override
    public void finishRefresh() {
        loadingDialog.dismiss();
    }

    /**
     * Rebuilds the value and label lists from scratch, one entry per data point, then applies the
     * layout for the chart type and redraws. A null or empty list yields an empty chart, and a
     * chartType other than 0 or 1 skips setting any data.
     */
    public void bindChartData(List<HourCharDataBean.CharValBean> Chartdatas , int chartType ) {
        chartValues = new ArrayList<String>();
        chartLabels = new ArrayList<String>();
        chartValues.clear();
        chartLabels.clear();
        if (Chartdatas != null && Chartdatas.size() > 0) {
            for (HourCharDataBean.CharValBean bean : Chartdatas) {
                // Numeric values at or below zero are drawn as zero. For example, "-1.5" becomes
                // "0", "0.0" becomes "0", and "3.2" stays "3.2". Non-numeric values pass through
                // as strings, with null becoming "null".
                if(CommonUtils.isNumeric(bean.getValue())){
                    if(Float.valueOf(bean.getValue())<=0){//数据小于等于0时，置为0
                        chartValues.add("0");
                    }else{
                        chartValues.add(""+bean.getValue());
                    }
                }else{
                    chartValues.add(""+bean.getValue());
                }
                // Labels follow the date tab selected at draw time rather than the one used for
                // the request. Hourly points become a day-and-hour label, and daily points become
                // month-day.
                if (dateTypeIndex == 0) {
                    chartLabels.add(CommonUtils.formatDate(bean.getTimePoint(), "yyyy-MM-dd HH:mm:ss", "dd日HH时"));
                } else if (dateTypeIndex == 1) {
                    chartLabels.add(CommonUtils.formatDate(bean.getTimePoint(), "yyyy-MM-dd HH:mm:ss", "MM-dd"));
                }
            }
        }

        // The line chart uses a raw spacing of 120 with a label on every 2nd point. The bar chart
        // uses 14dp bars with 16dp spacing and a label on every 4th point.
        if(chartType==0){
            tendency_chart.setLineChartData(chartValues, chartLabels);
            tendency_chart.itemSpacing = 120;
            tendency_chart.labelInterval=2;
            tendency_chart.lineMode=true;
        }else if(chartType==1){
            tendency_chart.setBarChartData(chartValues, chartLabels);
            tendency_chart.barWidth = tendency_chart.dp2px(14);
            tendency_chart.itemSpacing = tendency_chart.dp2px(16);
            tendency_chart.labelInterval=4;
            tendency_chart.lineMode=false;
        }

        tendency_chart.showXAxis = true;
        tendency_chart.showYAxis= true;
        tendency_chart.backgroundColor= Color.WHITE;
        tendency_chart.axisColor= Color.GRAY;
        tendency_chart.showLabels= true;
        tendency_chart.showMaxValue= false;
        tendency_chart.chartColor= Color.rgb(22, 189, 62);
        tendency_chart.maxLineColor = Color.GRAY;
        tendency_chart.titleColor= Color.GRAY;
        tendency_chart.labelColor= Color.GRAY;

        // All style fields are set before this single redraw, so the chart is painted with both
        // the new data and the new settings.
        tendency_chart.refreshChart();
    }

}
