/*
 * A detail screen that fills its header from the enterprise in the intent and charts one
 * pollutant's hourly values through ExhaustGasPresenter. The pollutant tabs and every onStart call
 * loadChartData with the selected code. The answer arrives in getWasteGasHourChartDataSuccess or
 * getWasteGasHourChartDataFail, which keep or clear hourChartData and then call bindChartData. The
 * chart-type tabs only redraw the kept answer, and showRefresh and finishRefresh show and hide the
 * loading dialog.
 */
package welvito.linyi.androidapp.ui.exhaust_gas;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.widget.loading.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.customview.kjchart.ChartView3;
import welvito.linyi.androidapp.model.entity.ExhaustGasBean;
import welvito.linyi.androidapp.model.entity.HourCharDataBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.exhaust_gas.ExhaustGasPresenter;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.exhaust_gas.view.WasteGasView;
import welvito.linyi.androidapp.utils.CommonUtils;

/**
 * Shows one enterprise passed as the "ExhaustGasBean" extra, plus a 48-hour chart of the selected
 * pollutant, as a line or as bars.
 */
public class ExhaustGasDetailActivity extends MvpActivity implements WasteGasView {

    TextView positionName_tv, item_SO2_tv, item_NOX_tv, item_YC_tv, item_LL_tv, item_TimePoint_tv;
    TabLayout pollutant_tabLayout;
    SegmentTabLayout chartType_stl;
    ChartView3 tendency_chart;

    /** Tab positions index both arrays; the first tab is selected from the start. */
    private String[] pollutantNames = {"SO2", "氮氧化物", "烟尘"};
    private String[] pollutantCodes = {"SO2", "NOX", "YC"};
    /**
     * The code sent with each request, kept in step with the selected pollutant tab through
     * pollutantCodes.
     */
    String pollutantCode = "SO2";
    /**
     * Matches the chart-type tab position: 0 draws a line, and any other value draws bars.
     */
    int chartType = 0;
    /**
     * Stays null when the intent carries no ExhaustGasBean; requests then go out with a null
     * station code.
     */
    String stationCode;
    /**
     * Tomorrow's date, computed once in onCreate, so a screen left open past midnight keeps
     * sending the old date.
     */
    String date;

    ExhaustGasPresenter presenter;
    LoadingDialog loadingDialog;
    /**
     * The last successful answer, kept so that a chart-type switch can redraw without a request.
     * It is null before the first answer and after a failure.
     */
    HourCharDataBean hourChartData;
    /**
     * Replaced on every redraw with the values handed to the chart.
     */
    List<String> values;

    @Override
    protected BasePresenter createPresenter() {
        // Kept in a typed field beside mvpPresenter so that loadChartData can call
        // ExhaustGasPresenter's own method. This runs inside super.onCreate, before the views are
        // bound.
        presenter = new ExhaustGasPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate calls createPresenter first, so presenter is set before any listener
        // below can fire.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhaust_gas_detail);
        // Binding must follow setContentView; until it runs, every view field is null.
        ButterKnife.bind(this);

        // The back button can cancel the dialog, but a touch outside it cannot.
        loadingDialog = new LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true).setCancelOutside(false).create();

        // Each header text is concatenated with an empty string, so a null getter result shows as
        // the text "null" instead of failing.
        ExhaustGasBean enterprise = (ExhaustGasBean) getIntent().getSerializableExtra("ExhaustGasBean");
        if (enterprise != null) {
            stationCode = enterprise.getStationCode();
            positionName_tv.setText("" + enterprise.getPositionName());
            item_SO2_tv.setText("" + enterprise.getSO2());
            item_NOX_tv.setText("" + enterprise.getNOX());
            item_YC_tv.setText("" + enterprise.getYC());
            item_LL_tv.setText("" + enterprise.getLL());
            item_TimePoint_tv.setText("" + enterprise.getTimePoint());
        }
        date = CommonUtils.getDateAfterDays(1);
        tendency_chart.backgroundColor = Color.WHITE;
        tendency_chart.chartColor = Color.rgb(22, 189, 62);
        tendency_chart.axisColor = Color.GRAY;
        tendency_chart.titleColor = Color.GRAY;
        tendency_chart.labelColor = Color.GRAY;

        // Segment positions 0 and 1 become the values of chartType.
        chartType_stl.setTabData(new String[]{"折线图", "柱状图"});
        // A chart-type switch redraws the last answer without a new request.
        chartType_stl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                chartType = position;
                if (hourChartData != null) {
                    bindChartData(hourChartData.getCharVal(), chartType);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Custom views carry the tab names so that their colour can be switched by hand. Tab 0
        // starts in the primary colour because TabLayout selects the first tab added. The listener
        // is attached afterwards, so this automatic selection starts no load; onStart does the
        // first one.
        for (int i = 0; i < pollutantNames.length; i++) {
            View item = View.inflate(this, R.layout.item_pollutant_tab, null);
            TextView name = item.findViewById(R.id.pollutant_name_pntv);
            name.setText(pollutantNames[i]);
            name.setTextColor(i == 0 ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#303030"));
            pollutant_tabLayout.addTab(pollutant_tabLayout.newTab().setCustomView(item));
        }
        pollutant_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.pollutant_name_pntv)).setTextColor(getResources().getColor(R.color.colorPrimary));
                // The tab position indexes pollutantCodes, so tab 1 sends NOX. Every selection
                // starts a new request, and the old chart stays until the answer or the failure
                // arrives.
                pollutantCode = pollutantCodes[tab.getPosition()];
                loadChartData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.pollutant_name_pntv)).setTextColor(Color.parseColor("#303030"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so coming back from another app reloads the chart
        // for the current pollutant.
        loadChartData();
    }

    public void click(View view) {
        if (view.getId() == R.id.back_iv) {
            finish();
        }
    }

    private void loadChartData() {
        // The point count is passed as a string; date is the fixed end day set in onCreate.
        presenter.getWasteGasHourChartData(stationCode, date, pollutantCode, "48");
    }

    @Override
    public void getWasteGasHourChartDataSuccess(Object respone) {
        // The answer is stored before drawing, so later chart-type switches reuse it.
        hourChartData = (HourCharDataBean) respone;
        bindChartData(hourChartData.getCharVal(), chartType);
    }

    /** A failed load draws an empty chart rather than the last pollutant's. */
    @Override
    public void getWasteGasHourChartDataFail(String msg) {
        // Clearing the kept answer stops a chart-type switch from bringing back the previous
        // pollutant's data.
        hourChartData = null;
        bindChartData(null, chartType);
    }

    @Override
    public void showRefresh() {
        loadingDialog.show();
    }

    @Override
    public void finishRefresh() {
        loadingDialog.dismiss();
    }

    /** Redraws the chart: 0 a line, 1 bars; non-positive numbers are drawn as zero. */
    void bindChartData(List<HourCharDataBean.CharValBean> points, int chartType) {
        // Fresh lists are built on every call, so a null points list gives an empty chart.
        values = new ArrayList<>();
        List<String> timeLabels = new ArrayList<>();
        if (points != null) {
            for (HourCharDataBean.CharValBean bean : points) {
                // Only numeric strings are tested. "-1.5" and "0" become "0", "12.3" stays as it
                // is, and a non-numeric value such as "—" passes through unchanged.
                boolean nonPositive = CommonUtils.isNumeric(bean.getValue()) && Float.valueOf(bean.getValue()) <= 0;
                values.add(nonPositive ? "0" : bean.getValue());
                // A point at 14:00 on the 5th is labelled "05日14时"; a time in any other shape is
                // kept as it came.
                timeLabels.add(CommonUtils.formatDate(bean.getTimePoint(), "yyyy-MM-dd HH:mm:ss", "dd日HH时"));
            }
        }
        if (chartType == 0) {
            tendency_chart.setLineChartData(values, timeLabels);
            // 120 is assigned without dp2px, unlike the bar sizes below.
            tendency_chart.itemSpacing = 120;
            tendency_chart.labelInterval = 3;
        } else {
            tendency_chart.setBarChartData(values, timeLabels);
            tendency_chart.barWidth = tendency_chart.dp2px(14);
            tendency_chart.itemSpacing = tendency_chart.dp2px(16);
            tendency_chart.labelInterval = 4;
        }
        // Draws with the data and the settings above; this also runs when the lists are empty.
        tendency_chart.refreshChart();
    }
}
