/*
 * Shows one sewage plant's latest readings, taken from the launching intent, and a trend chart of
 * one pollutant's hourly values. Choosing a pollutant tab changes pollutantCode and asks the
 * presenter for new chart data, which is sent with the station code, chartDate and a fixed hours
 * value. The presenter answers through getSewagePlantHourChartDataSuccess. Choosing line or bar
 * only redraws the last response held in charData, with no new request. bindChartData turns that
 * response into value and label lists and configures ChartView3 before refreshing it.
 */
package welvito.linyi.androidapp.ui.sewage_treatment;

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
import welvito.linyi.androidapp.presenter.sewage_treatment.SewageTreatmentPresenter;
import welvito.linyi.androidapp.customview.PollutantNameTextView;
import welvito.linyi.androidapp.customview.kjchart.ChartView3;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.model.entity.SewagePlantBean;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.sewage_treatment.view.SewageTreatmentChartView;
import welvito.linyi.androidapp.utils.CommonUtils;

public class SewageTreatmentDetailActivity extends MvpActivity implements SewageTreatmentChartView {

    @BindView(R.id.positionName_tv)
    TextView positionName_tv;
    @BindView(R.id.item_COD_tv)
    TextView item_COD_tv;
    @BindView(R.id.item_NH3_N_tv)
    TextView item_NH3_N_tv;
    @BindView(R.id.item_JGLL_tv)
    TextView item_JGLL_tv;
    @BindView(R.id.item_LJLL_tv)
    TextView item_LJLL_tv;
    @BindView(R.id.item_TimePoint_tv)
    TextView item_TimePoint_tv;
    @BindView(R.id.pollutant_tabLayout)
    TabLayout pollutant_tabLayout;
    @BindView(R.id.chartType_stl)
    SegmentTabLayout chartType_stl;
    @BindView(R.id.tendency_chart)
    ChartView3 tendency_chart;

    LoadingDialog loadingDialog;

    SewagePlantBean plantBean;

    /**
     * The order must match the position-to-code mapping in onTabSelected: index 0 is COD, 1 is
     * NH3_N, 2 is JGLL and 3 is LJLL.
     */
    private String[] pollutantNames = new String[]{"COD", "氨氮", "间隔流量", "累计流量"};
    /**
     * Index 0 draws a line chart and index 1 a bar chart, matching the chartType branches in
     * bindChartData.
     */
    private String[] chartTypes = new String[]{"折线图", "柱状图"};
    String stationCode;
    /**
     * The first tab's code, COD, sent on the first load. Selecting a tab replaces it with its code.
     */
    String pollutantCode = "COD";
    /**
     * Sent with every chart request, together with the chartDate that initViews sets.
     */
    String hours = "48";
    String chartDate;

    /**
     * Index of the selected chart segment, kept so a new response is drawn in the type the user
     * last chose.
     */
    int chartType = 0;

    SewageTreatmentPresenter presenter;
    List<String> values;
    List<String> times;//用于存放对应的值的标记
    /**
     * The last successful response, which lets the chart-type toggle redraw without another
     * request.
     */
    HourCharDataBean charData;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected SewageTreatmentPresenter newPresenter() {
        presenter = new SewageTreatmentPresenter(this);
        return presenter;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sewagetreatment_detail);
        ButterKnife.bind(this);

        initViews();
        initPollutantTabs();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart repeats the request each time the screen becomes visible again, after
        // onCreate has set stationCode and chartDate.
        loadChartData();
    }

    private void initViews() {
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        loadingDialog = loadBuilder.create();

        // Without this extra, stationCode stays null and the text views keep their layout values,
        // yet onStart still sends a chart request.
        plantBean = (SewagePlantBean) getIntent().getSerializableExtra("SewagePlantBean");
        if (plantBean != null) {
            // Concatenating with "" turns a null getter result into the text "null" instead of
            // throwing.
            stationCode = "" + plantBean.getStationCode();
            positionName_tv.setText("" + plantBean.getPositionName());
            item_COD_tv.setText("" + plantBean.getCOD());
            item_NH3_N_tv.setText("" + plantBean.getNH3_N());
            item_JGLL_tv.setText("" + plantBean.getJGLL());
            item_LJLL_tv.setText("" + plantBean.getLJLL());
            item_TimePoint_tv.setText("" + plantBean.getTimePoint());
        }

        // Computed once per activity instance from CommonUtils.getDateAfterDays(1) and reused by
        // every later chart request.
        chartDate = CommonUtils.getDateAfterDays(1);

        chartType_stl.setTabData(chartTypes);
        chartType_stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                chartType = position;
                // Before the first response arrives there is nothing to redraw, so only chartType
                // is recorded.
                if (charData != null)
                    bindChartData(charData.getCharVal(), chartType);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initPollutantTabs() {
        for (int i = 0; i < pollutantNames.length; i++) {
            TabLayout.Tab tab = pollutant_tabLayout.newTab();
            View tabView = View.inflate(this, R.layout.item_pollutant_tab, null);
            PollutantNameTextView pollutant_name_pntv = tabView.findViewById(R.id.pollutant_name_pntv);
            pollutant_name_pntv.setText(pollutantNames[i]);
            // TabLayout selects the first added tab on its own, before the selection listener
            // below exists, so the first tab's highlight has to be set by hand.
            if (i == 0) {
                pollutant_name_pntv.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            tab.setCustomView(tabView);
            pollutant_tabLayout.addTab(tab);
        }
        pollutant_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PollutantNameTextView pollutant_name_pntv = tab.getCustomView().findViewById(R.id.pollutant_name_pntv);
                pollutant_name_pntv.setTextColor(getResources().getColor(R.color.colorPrimary));

                // The position maps to the code the presenter expects; for example, tapping the
                // third tab sends JGLL. A position past 3 keeps the previous code but still
                // reloads.
                if (tab.getPosition() == 0) {
                    pollutantCode = "COD";
                } else if (tab.getPosition() == 1) {
                    pollutantCode = "NH3_N";
                } else if (tab.getPosition() == 2) {
                    pollutantCode = "JGLL";
                } else if (tab.getPosition() == 3) {
                    pollutantCode = "LJLL";
                }

                loadChartData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                PollutantNameTextView pollutant_name_pntv = tab.getCustomView().findViewById(R.id.pollutant_name_pntv);
                // Undoes the highlight that onTabSelected applies, so only the chosen tab stays
                // coloured.
                pollutant_name_pntv.setTextColor(Color.parseColor("#303030"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.back_iv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    private void loadChartData() {
        presenter.getSewagePlantHourChartData(stationCode, chartDate, pollutantCode, hours);
    }


    @Override
    public void getSewagePlantHourChartDataSuccess(Object respone) {
        if (respone != null) {
            // Cached for the chart-type toggle; a null response keeps both the previous chart and
            // this cache.
            charData = (HourCharDataBean) respone;
            bindChartData(charData.getCharVal(), chartType);
        }
    }

    @Override
    public void getSewagePlantHourChartDataFail(String msg) {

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
     * Builds new values and times lists on each call, so a toggle never adds to an older series. A
     * numeric value at or below zero is drawn as "0": "-0.4" becomes "0", while "3.2" is kept. A
     * value that CommonUtils.isNumeric rejects passes through unchanged. Each time point is
     * reformatted from the yyyy-MM-dd HH:mm:ss pattern into a day-and-hour label. A null or empty
     * list leaves both lists empty.
     */
    public void bindChartData(List<HourCharDataBean.CharValBean> Chartdatas, int chartType) {
        values = new ArrayList<>();
        times = new ArrayList<>();
        values.clear();
        times.clear();
        if (Chartdatas != null && Chartdatas.size() > 0) {
            for (HourCharDataBean.CharValBean bean : Chartdatas) {
                if (CommonUtils.isNumeric(bean.getValue()) && 0 >= Float.valueOf(bean.getValue())) {
                    values.add("0");
                } else {
                    values.add(bean.getValue());
                }
                times.add(CommonUtils.formatDate(bean.getTimePoint(), "yyyy-MM-dd HH:mm:ss", "dd日HH时"));
            }
        }

        // The line branch sets itemSpacing as a raw 120, while the bar branch converts both bar
        // width and spacing through dp2px.
        if (chartType == 0) {
            tendency_chart.setLineChartData(values, times);
            tendency_chart.itemSpacing = 120;
            tendency_chart.labelInterval = 3;
            tendency_chart.lineMode = true;
        } else if (chartType == 1) {
            tendency_chart.setBarChartData(values, times);
            tendency_chart.barWidth = tendency_chart.dp2px(14f);
            tendency_chart.itemSpacing = tendency_chart.dp2px(16f);
            tendency_chart.labelInterval = 4;
            tendency_chart.lineMode = false;
        }

        // Applied for both chart types; a chartType other than 0 or 1 sets no data and reaches
        // only these shared settings.
        tendency_chart.showXAxis = true;
        tendency_chart.showYAxis = true;
        tendency_chart.backgroundColor = Color.WHITE;
        tendency_chart.axisColor = Color.GRAY;
        tendency_chart.showLabels = true;
        tendency_chart.showMaxValue = false;
        tendency_chart.chartColor = Color.rgb(22, 189, 62);
        tendency_chart.maxLineColor = Color.GRAY;
        tendency_chart.titleColor = Color.GRAY;
        tendency_chart.labelColor = Color.GRAY;
        tendency_chart.refreshChart();//设置完成后刷新
    }
}
