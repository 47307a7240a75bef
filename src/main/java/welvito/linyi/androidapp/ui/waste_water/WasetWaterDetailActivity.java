/*
 * Shows one waste water station's latest readings and a chart of its hourly values for a chosen
 * pollutant. The station arrives as a serialized bean in the launching intent. Its code, the chart
 * date, the selected pollutant code and the fixed hour count form the presenter request in
 * loadChartData. Choosing a pollutant tab changes pollutantCode and refetches, while choosing a
 * chart type only redraws the cached hourChartData. Each success response is cached and passed to
 * bindChartData, which normalizes values and labels and configures the chart as a line or bar
 * chart.
 */
package welvito.linyi.androidapp.ui.waste_water;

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
import welvito.linyi.androidapp.customview.PollutantNameTextView;
import welvito.linyi.androidapp.customview.kjchart.ChartView3;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.model.entity.WasteWaterBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.waste_water.WasteWaterPresenter;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.waste_water.view.WasteWaterDetailView;
import welvito.linyi.androidapp.utils.CommonUtils;

public class WasetWaterDetailActivity extends MvpActivity implements WasteWaterDetailView {

    @BindView(R.id.positionName_tv)
    TextView positionName_tv;

    @BindView(R.id.item_COD_tv)
    TextView item_COD_tv;
    @BindView(R.id.item_NH3_N_tv)
    TextView item_NH3_N_tv;
    @BindView(R.id.item_LL_tv)
    TextView item_LL_tv;
    @BindView(R.id.item_TimePoint_tv)
    TextView item_TimePoint_tv;

    @BindView(R.id.pollutant_tabLayout)
    TabLayout pollutant_tabLayout;
    @BindView(R.id.chartType_stl)
    SegmentTabLayout chartType_stl;
    @BindView(R.id.tendency_chart)
    ChartView3 tendency_chart;

    WasteWaterBean wasteWater;
    LoadingDialog loadingDialog;

    /**
     * Tab order must match the position-to-code mapping in the tab listener: index 0 is COD, 1 is
     * NH3_N, 2 is JGLL.
     */
    private String[] pollutantNames = {"COD", "氨氮", "流量"};
    private String[] chartTypeNames = {"折线图", "柱状图"};
    /**
     * Starts as COD to match the first tab, which gets selected before the listener exists.
     */
    String pollutantCode = "COD";

    WasteWaterPresenter presenter;

    String stationCode;
    /**
     * Sent to the presenter as a string.
     */
    String hours = "48";
    String chartDate;

    @Override
    protected BasePresenter createPresenter() {
        return createWasteWaterPresenter();
    }

    protected WasteWaterPresenter createWasteWaterPresenter() {
        presenter = new WasteWaterPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wastewater_detail);

        ButterKnife.bind(this);

        initData();
        initTabs();


    }

    /**
     * 0 draws a line chart and 1 a bar chart; it persists across reloads, so a new response keeps
     * the chosen style.
     */
    int chartType = 0;

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate refetches each time the screen becomes visible
        // again, using whichever pollutant is selected.
        loadChartData();
    }

    private void initData() {

        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        loadingDialog = loadBuilder.create();

        // Without this extra, stationCode stays null and the header texts keep their layout
        // values; with it, a null bean field shows as "null" because of the string concatenation.
        wasteWater = (WasteWaterBean) getIntent().getSerializableExtra("WasteWaterBean");
        if (wasteWater != null) {
            stationCode = "" + wasteWater.getStationCode();

            positionName_tv.setText("" + wasteWater.getPositionName());

            item_COD_tv.setText("" + wasteWater.getCOD());
            item_NH3_N_tv.setText("" + wasteWater.getNH3_N());
            item_LL_tv.setText("" + wasteWater.getJGLL());
            item_TimePoint_tv.setText("" + wasteWater.getTimePoint());

        }

        chartDate = CommonUtils.getDateAfterDays(1);
        chartType_stl.setTabData(chartTypeNames);
        chartType_stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                chartType = position;
                // Before the first response nothing is redrawn, but the chosen type still applies
                // once data loads.
                if (hourChartData != null) {
                    bindChartData(hourChartData.getCharVal(), chartType);
                }

            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initTabs() {

        for (int i = 0; i < pollutantNames.length; i++) {
            TabLayout.Tab tab = pollutant_tabLayout.newTab();
            View item = View.inflate(this, R.layout.item_pollutant_tab, null);
            PollutantNameTextView pollutant_name_pntv = item.findViewById(R.id.pollutant_name_pntv);
            pollutant_name_pntv.setText(pollutantNames[i]);
            // Tabs are added before the listener is registered, and TabLayout selects the first
            // tab added without calling that listener, so its highlight color is applied by hand.
            if (i == 0) {
                pollutant_name_pntv.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            tab.setCustomView(item);
            pollutant_tabLayout.addTab(tab);
        }

        pollutant_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab received a custom view in initTabs, so getCustomView is non-null here.
                PollutantNameTextView pollutant_name_pntv = tab.getCustomView().findViewById(R.id.pollutant_name_pntv);
                pollutant_name_pntv.setTextColor(getResources().getColor(R.color.colorPrimary));
                // A position outside 0 to 2 leaves pollutantCode unchanged, and the reload then
                // repeats the same pollutant.
                if (tab.getPosition() == 0) {
                    pollutantCode = "COD";
                } else if (tab.getPosition() == 1) {
                    pollutantCode = "NH3_N";
                } else if (tab.getPosition() == 2) {
                    pollutantCode = "JGLL";
                }

                loadChartData();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                PollutantNameTextView pollutant_name_pntv = tab.getCustomView().findViewById(R.id.pollutant_name_pntv);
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
            default:
                break;
        }
    }

    /***
     * 加载数据
     */
    private void loadChartData() {
        presenter.getWasteWaterHourCharData(stationCode, chartDate, pollutantCode, hours);
    }

    HourCharDataBean hourChartData;

    @Override
    public void getWasteWaterHourCharDataSuccess(Object respone) {
        if (respone != null) {
            // A null response keeps the previous cached data and chart as they are.
            hourChartData = (HourCharDataBean) respone;
            bindChartData(hourChartData.getCharVal(), chartType);
        }
    }

    @Override
    public void getWasteWaterHourCharDataFail(String msg) {

    }

    @Override
    public void showRefresh() {
        loadingDialog.show();
    }

    @Override
    public void finishRefresh() {
        loadingDialog.dismiss();
    }

    List<String> values;
    List<String> timeLabels;

    public void bindChartData(List<HourCharDataBean.CharValBean> Chartdatas, int chartType) {
        // Fresh lists on each call, so the lists handed to the chart on an earlier call are not
        // altered.
        values = new ArrayList<>();
        timeLabels = new ArrayList<>();
        values.clear();
        timeLabels.clear();
        if (Chartdatas != null && Chartdatas.size() > 0) {
            // Example: a value of "-2.5" becomes "0" and "8.1" stays "8.1", while text that
            // isNumeric rejects is added unchanged.
            for (HourCharDataBean.CharValBean bean : Chartdatas) {
                // non-positive numeric values are drawn as zero
                if (CommonUtils.isNumeric(bean.getValue()) && Float.valueOf(bean.getValue()) <= 0) {
                    values.add("0");
                } else {
                    values.add(bean.getValue());
                }
                // Reformats each timestamp from "yyyy-MM-dd HH:mm:ss" into a day-and-hour label;
                // values and timeLabels stay index-aligned, one entry per bean.
                timeLabels.add(CommonUtils.formatDate(bean.getTimePoint(), "yyyy-MM-dd HH:mm:ss", "dd日HH时"));
            }
        }

        // Line mode sets itemSpacing as a raw 120, while bar mode converts its sizes with dp2px; a
        // chartType other than 0 or 1 sets neither data nor mode, only the shared styling below.
        if (chartType == 0) {
            tendency_chart.setLineChartData(values, timeLabels);
            tendency_chart.itemSpacing = 120;
            tendency_chart.labelInterval = 3;

            tendency_chart.lineMode = true;


        } else if (chartType == 1) {
            tendency_chart.setBarChartData(values, timeLabels);
            tendency_chart.barWidth = tendency_chart.dp2px(14);
            tendency_chart.itemSpacing = tendency_chart.dp2px(16);
            tendency_chart.labelInterval = 4;

            tendency_chart.lineMode = false;
        }

        tendency_chart.showYAxis = true;
        tendency_chart.showXAxis = true;

        tendency_chart.backgroundColor = Color.WHITE;
        tendency_chart.titleColor = Color.GRAY;
        tendency_chart.showLabels = true;
        tendency_chart.showMaxValue = false;
        tendency_chart.chartColor = Color.rgb(22, 189, 62);

        tendency_chart.maxLineColor = Color.GRAY;
        tendency_chart.axisColor = Color.GRAY;
        tendency_chart.labelColor = Color.GRAY;

        // Called last, after every property has been assigned.
        tendency_chart.refreshChart();

    }
}
