/*
 * An Android screen that lists air-quality rows (ListBean) for a time granularity, a pollutant, an
 * optional county and a server-side sort order. It loads them through ListPresenter, which reports
 * back through getDataSuccess, getDataFail, showRefresh and finishRefresh. Each UI event first
 * updates shared fields (timeType, pollutantCode, queryTime, selectedCountyCode, sortField and the
 * two sort orders) and then calls requestData, which passes all of them to presenter.getListData.
 * A time-tab change rebuilds the pollutant tabs, and the pollutant listener maps a tab position to
 * a code through the array that matches the current timeType and listType. Separately from that, a
 * local toggle reverses the loaded rows in place without a new request.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.adapter.ListAdapter;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.impl.ListPresenter;
import welvito.linyi.androidapp.customview.AlwaysMarqueeTextView;
import welvito.linyi.androidapp.customview.CountyPickerPopup;
import welvito.linyi.androidapp.customview.PollutantNameTextView;
import welvito.linyi.androidapp.model.entity.ListBean;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.common.MvpView;
import welvito.linyi.androidapp.utils.CommonUtils;
import welvito.linyi.androidapp.utils.DateUtils;
import welvito.linyi.androidapp.utils.TimeUtils;

/**
 * initViews calls equals on the dataType and StationTypeID extras without null checks, so the
 * starting Intent must carry both, along with title and listType.
 */
public class ListActivty extends MvpActivity implements SwipeRefreshLayout.OnRefreshListener, MvpView {
    ListPresenter presenter;
    ListAdapter listAdapter;
    /**
     * The last picked day, month and year are kept separately, so switching back to a time tab
     * reuses that tab's earlier choice as queryTime.
     */
    String currentYear, currentDay, currentMonth;
    String queryTime;
    /**
     * Set on each requestData call and copied into queryTime when the realtime tab is chosen
     * again; onCreate's request fills it before any tab can be tapped.
     */
    String latestDataTime;
    int currentTimeCode;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.list_title_text)
    TextView list_title_text;
    @BindView(R.id.listTime_segmentTabLayout)
    SegmentTabLayout listTime_segmentTabLayout;
    @BindView(R.id.list_title_tab)
    PollutantNameTextView list_title_tab;
    @BindView(R.id.list_pollut_sort_icon)
    ImageView list_pollut_sort_icon;
    @BindView(R.id.list_compareRate_sort_icon)
    ImageView list_compareRate_sort_icon;
    @BindView(R.id.list_title_tab_station)
    TextView list_title_tab_station;
    @BindView(R.id.list_title_tab_Pollutant)
    TextView list_title_tab_Pollutant;
    @BindView(R.id.list_rv)
    RecyclerView list_rv;
    private View noDataView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_layout;
    @BindView(R.id.list_sore_way)
    LinearLayout list_sore_way;//排序
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;//污染物
    @BindView(R.id.list_sore_image_up)
    ImageView list_sore_image_up;
    @BindView(R.id.list_sore_image_down)
    ImageView list_sore_image_down;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    @BindView(R.id.updata_time_tv)
    TextView updata_time_tv;//更新时间
    @BindView(R.id.list_pollut_tab_ll)
    LinearLayout list_pollut_tab_ll;
    @BindView(R.id.list_titleTab_CompareRate)
    LinearLayout list_titleTab_CompareRate;
    @BindView(R.id.list_title_ll)
    LinearLayout listTitleLl;
    @BindView(R.id.tips_tv)
    AlwaysMarqueeTextView tipsTv;

    /**
     * 区县
     */
    @BindView(R.id.titleParent_rl)
    RelativeLayout titleParent;
    @BindView(R.id.selected_county_iv)
    ImageView selected_county_iv;//地市/地区下拉图标
    @BindView(R.id.selected_time_tv)
    TextView selected_time_tv;//时间
    private CountyPickerPopup countyPicker;
    private List<String> countyNames = new ArrayList<>();
    private List<String> countyCodes = new ArrayList<>();

    private RotateAnimation expandAnimation;
    private RotateAnimation collapseAnimation;
    /**
     * 时间类型标签
     */
    private String[] timeTabTitles = new String[]{"实时", "日", "月", "年"};
    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat monthStartFormat = new SimpleDateFormat("yyyy-MM-01");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    /**
     * Holds "0" to "3", one per segment tab position; "0" matches the tab selected at start.
     */
    String timeType = "0";
    /**
     * Starts as "99", which matches the AQI tab at index 0 of realtimeCodes, the first tab set
     * shown.
     */
    String pollutantCode = "99";
    /**
     * Only affects local reversal of loaded rows and is never sent to the server.
     */
    boolean sortAscending;
    int listType;
    String dataType;
    String stationTypeId;
    /**************排序******************/
    int sortField = 1;
    int pollutantSortOrder = 0;
    int compareSortOrder = 1;
    /*************排序*******************/
    TimePickerView timePicker;
    private String selectedCountyCode = "";//区县code
    String[] realtimeCodes = {"99", "105", "104", "100", "101", "103", "102"};
    /**
     * yearCodes and monthCodes hold the same codes with the first two swapped, matching the
     * swapped first two labels of setYearTabs and setMonthTabs.
     */
    String[] yearCodes = {"97", "98", "105", "104", "100", "101", "103", "1028"};
    String[] monthCodes = {"98", "97", "105", "104", "100", "101", "103", "1028"};
    /**
     * Seven codes for the seven labels of setCompareTabs, used for listType 337 on the month and
     * year tabs.
     */
    String[] compareCodes = {"98", "105", "104", "100", "101", "103", "1028"};
    List<ListBean> dataList = new ArrayList<>();
    /**
     * Read by the time picker when it is opened; the day tab enables both, the month tab only the
     * month, and the year tab neither.
     */
    boolean showMonthPicker, showDayPicker;

    @Override
    protected BasePresenter createPresenter() {
        return createListPresenter();
    }

    protected ListPresenter createListPresenter() {
        presenter = new ListPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // The arrow animations are built before any popup can be shown, since the rotate methods
        // pass them straight to startAnimation.
        initExpandAnimation();
        initCollapseAnimation();
        initViews();
        // The pollutant tabs are added before their listener is attached, so this call makes the
        // first load.
        requestData();
    }

    /**
     * 初始化View
     */
    @SuppressLint("ResourceAsColor")
    private void initViews() {
        list_title_text.setText("" + getIntent().getStringExtra("title"));
        listType = getIntent().getIntExtra("listType", 0);
        dataType = getIntent().getStringExtra("dataType");
        stationTypeId = getIntent().getStringExtra("StationTypeID");
        // Only dataType "1" (county level) shows the drop-down arrow that opens the county picker.
        if (dataType.equals("0")) {
            list_title_tab_station.setText("站点");
            selected_county_iv.setVisibility(View.GONE);
        } else if (dataType.equals("1")) {
            list_title_tab_station.setText("区县");
            selected_county_iv.setVisibility(View.VISIBLE);
        } else if (dataType.equals("7")) {
            list_title_tab_station.setText("站点");
            selected_county_iv.setVisibility(View.GONE);
        } else {
            list_title_tab_station.setText("城市");
            selected_county_iv.setVisibility(View.GONE);
        }
        if (dataType.equals("3") || dataType.equals("4") || dataType.equals("6")) {
            tipsTv.setVisibility(View.VISIBLE);
        }

        currentYear = DateUtils.getCurrentYear();//年
        currentDay = DateUtils.getCurrentDay() + "";//日
        currentMonth = DateUtils.getCurrentMonth() + "";//月
        // While timeType is "0", requestData replaces this with latestDataTime before the request
        // is sent.
        queryTime = TimeUtils.getTime(1);

        refresh_layout.setColorSchemeColors(CommonUtils.refreshColors);
        refresh_layout.setOnRefreshListener(this);
        list_rv.setLayoutManager(new LinearLayoutManager(this));

        //无数据视图
        noDataView = getLayoutInflater().inflate(R.layout.no_data_view, (ViewGroup) list_rv.getParent(), false);

        //时间
        listTime_segmentTabLayout.setTabData(timeTabTitles);
        // Tab 0 matches the initial timeType "0".
        listTime_segmentTabLayout.setCurrentTab(0);
        listTime_segmentTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0://实时
                        timeType = "0";
                        selected_time_tv.setVisibility(View.GONE);
                        updata_time_tv.setVisibility(View.VISIBLE);
                        // Realtime ignores any picked date and goes back to the newest data time.
                        queryTime = latestDataTime;
                        setRealtimeTabs();
                        break;
                    case 1://日
                        timeType = "1";
                        selected_time_tv.setVisibility(View.VISIBLE);
                        updata_time_tv.setVisibility(View.GONE);
                        // Restores the last picked day, or today's value before any pick.
                        selected_time_tv.setText("" + currentDay);
                        queryTime = currentDay;
                        showMonthPicker = true;
                        showDayPicker = true;
                        setDayTabs();
                        break;
                    case 2://月
                        timeType = "2";
                        selected_time_tv.setVisibility(View.VISIBLE);
                        updata_time_tv.setVisibility(View.GONE);
                        queryTime = currentMonth;

                        try {
                            // currentMonth is parsed and reformatted as yyyy-MM for display; on a
                            // ParseException the label keeps its old text and only a stack trace
                            // is printed.
                            selected_time_tv.setText(monthFormat.format(monthFormat.parse(currentMonth)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        showMonthPicker = true;
                        showDayPicker = false;
                        // listType 337 swaps in the seven-tab compare set for both month and year,
                        // and the pollutant listener then reads compareCodes for the same case.
                        if (listType == 337) {
                            setCompareTabs();
                        } else {
                            setMonthTabs();
                        }
                        break;
                    case 3://年
                        timeType = "3";
                        selected_time_tv.setVisibility(View.VISIBLE);
                        updata_time_tv.setVisibility(View.GONE);
                        queryTime = currentYear;
                        selected_time_tv.setText(queryTime + "年");
                        showMonthPicker = false;
                        showDayPicker = false;
                        if (listType == 337) {
                            setCompareTabs();
                        } else {
                            setYearTabs();
                        }
                        break;
                }
                // Runs after the pollutant tabs are rebuilt, with whatever pollutantCode was last
                // stored.
                requestData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        setRealtimeTabs();

        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                if (timeType.equals("0") || timeType.equals("1")) {
                    // Each code array is indexed by tab.getPosition(), so its length and order must match
                    // the labels added by the matching set…Tabs method. Realtime and day both use
                    // realtimeCodes: seven labels, seven codes.
                    pollutantCode = realtimeCodes[tab.getPosition()];
                } else if (timeType.equals("3")) {
                    if (listType == 337) {
                        pollutantCode = compareCodes[tab.getPosition()];
                    } else {
                        pollutantCode = yearCodes[tab.getPosition()];
                    }
                } else if (timeType.equals("2")) {
                    if (listType == 337) {
                        pollutantCode = compareCodes[tab.getPosition()];
                    } else {
                        pollutantCode = monthCodes[tab.getPosition()];
                    }
                }
                // "99" is only in realtimeCodes, so the pollutant column header shows only for the
                // first tab on the realtime and day views.
                if (pollutantCode.equals("99")) {
                    list_title_tab_Pollutant.setVisibility(View.VISIBLE);
                } else {
                    list_title_tab_Pollutant.setVisibility(View.GONE);
                }
                list_title_tab.setText("" + tab.getText());
                // Example: for listType 337 on the day view the AQI tab gives "99", and on month
                // or year the first compare tab gives "98". Both show the compare-rate column;
                // every other tab or the realtime view hides it.
                if (listType == 337 && !timeType.equals("0") && (pollutantCode.equals("99") || pollutantCode.equals("98"))) {
                    list_titleTab_CompareRate.setVisibility(View.VISIBLE);
                    list_pollut_sort_icon.setVisibility(View.VISIBLE);
                } else {
                    list_titleTab_CompareRate.setVisibility(View.GONE);
                    list_pollut_sort_icon.setVisibility(View.GONE);
                }

                // Repaints the sort icons for whichever field is active, so the inactive one shows
                // the gray icon after a tab switch.
                if (listType == 337 && !timeType.equals("0") && (pollutantCode.equals("99") || pollutantCode.equals("98"))) {
                    if (sortField == 0) {
                        list_pollut_sort_icon.setVisibility(View.VISIBLE);
                        list_compareRate_sort_icon.setImageResource(R.mipmap.icon_list_gray);
                    } else if (sortField == 1) {
                        list_pollut_sort_icon.setImageResource(R.mipmap.icon_list_gray);
                        list_compareRate_sort_icon.setVisibility(View.VISIBLE);
                    }
                }
                requestData();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    /**
     * 实时污染物
     */
    private void setRealtimeTabs() {
        // Seven tabs, index-aligned with realtimeCodes; "O3" at index 6 maps to "102".
        xTablayout.removeAllTabs();
        xTablayout.addTab(xTablayout.newTab().setText("AQI"));
        xTablayout.addTab(xTablayout.newTab().setText("PM2.5"));
        xTablayout.addTab(xTablayout.newTab().setText("PM10"));
        xTablayout.addTab(xTablayout.newTab().setText("SO2"));
        xTablayout.addTab(xTablayout.newTab().setText("NO2"));
        xTablayout.addTab(xTablayout.newTab().setText("CO"));
        xTablayout.addTab(xTablayout.newTab().setText("O3"));
    }

    /**
     * 日污染物
     */
    private void setDayTabs() {
        // Also read through realtimeCodes, so "O3_8h" at index 6 gives "102", which requestData
        // sends as "1028" on the day view.
        xTablayout.removeAllTabs();
        xTablayout.addTab(xTablayout.newTab().setText("AQI"));
        xTablayout.addTab(xTablayout.newTab().setText("PM2.5"));
        xTablayout.addTab(xTablayout.newTab().setText("PM10"));
        xTablayout.addTab(xTablayout.newTab().setText("SO2"));
        xTablayout.addTab(xTablayout.newTab().setText("NO2"));
        xTablayout.addTab(xTablayout.newTab().setText("CO"));
        xTablayout.addTab(xTablayout.newTab().setText("O3_8h"));
    }

    /**
     * 年污染物
     */
    private void setYearTabs() {
        xTablayout.removeAllTabs();
        xTablayout.addTab(xTablayout.newTab().setText("优良天数"));
        xTablayout.addTab(xTablayout.newTab().setText("综合指数"));
        xTablayout.addTab(xTablayout.newTab().setText("PM2.5"));
        xTablayout.addTab(xTablayout.newTab().setText("PM10"));
        xTablayout.addTab(xTablayout.newTab().setText("SO2"));
        xTablayout.addTab(xTablayout.newTab().setText("NO2"));
        xTablayout.addTab(xTablayout.newTab().setText("CO 95百分位"));
        xTablayout.addTab(xTablayout.newTab().setText("O3_8h 90百分位"));
    }

    /**
     * 月污染物
     */
    private void setMonthTabs() {
        xTablayout.removeAllTabs();
        xTablayout.addTab(xTablayout.newTab().setText("综合指数"));
        xTablayout.addTab(xTablayout.newTab().setText("优良天数"));
        xTablayout.addTab(xTablayout.newTab().setText("PM2.5"));
        xTablayout.addTab(xTablayout.newTab().setText("PM10"));
        xTablayout.addTab(xTablayout.newTab().setText("SO2"));
        xTablayout.addTab(xTablayout.newTab().setText("NO2"));
        xTablayout.addTab(xTablayout.newTab().setText("CO 95百分位"));
        xTablayout.addTab(xTablayout.newTab().setText("O3_8h 90百分位"));
    }

    /**
     * 达标情况月、年污染物
     */
    private void setCompareTabs() {
        xTablayout.removeAllTabs();
        xTablayout.addTab(xTablayout.newTab().setText("综合指数"));
        xTablayout.addTab(xTablayout.newTab().setText("PM2.5"));
        xTablayout.addTab(xTablayout.newTab().setText("PM10"));
        xTablayout.addTab(xTablayout.newTab().setText("SO2"));
        xTablayout.addTab(xTablayout.newTab().setText("NO2"));
        xTablayout.addTab(xTablayout.newTab().setText("CO 95百分位"));
        xTablayout.addTab(xTablayout.newTab().setText("O3_8h 90百分位"));
    }

    /**
     * 地区选择下拉指示箭头动画初始化
     */
    private void initExpandAnimation() {
        // Rotates 0 to 180 degrees about the icon centre and keeps the end state through
        // fill-after, so the arrow stays flipped while the popup is open.
        if (expandAnimation == null) {
            expandAnimation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            expandAnimation.setDuration(450);
            expandAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            expandAnimation.setFillAfter(true);
        }
    }

    /**
     * 地区选择下拉指示箭头动画
     */
    private void initCollapseAnimation() {
        // The reverse of expandAnimation; because the fill-after state is kept, the arrow stays
        // back at 0 degrees.
        if (collapseAnimation == null) {
            collapseAnimation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            collapseAnimation.setDuration(450);
            collapseAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            collapseAnimation.setFillAfter(true);
        }
    }

    /**
     * 箭头旋转至展开状态
     */
    private void rotateArrowDown() {
        if (selected_county_iv != null) {
            // Clearing first drops any rotation still running, so a new one starts from its own
            // start angle.
            selected_county_iv.clearAnimation();
            selected_county_iv.startAnimation(expandAnimation);
        }
    }

    /**
     * 恢复箭头动画
     */
    private void rotateArrowUp() {
        if (selected_county_iv != null) {
            selected_county_iv.clearAnimation();
            selected_county_iv.startAnimation(collapseAnimation);
        }
    }

    @OnClick({R.id.back_iv, R.id.list_titleTab_CompareRate, R.id.list_pollut_tab_ll, R.id.selected_time_tv, R.id.list_sore_way, R.id.list_title_text, R.id.selected_county_iv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.selected_time_tv://时间选择器
                // showMonthPicker and showDayPicker come from the current time tab, so the picker
                // shows only the fields that the granularity needs.
                timePicker = DateUtils.createTimePicker(this, "选择时间", true,
                        showMonthPicker, showDayPicker, new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // The realtime case changes nothing here, but a request is still
                                // made below.
                                if (timeType.equals("1")) {
                                    currentDay = dayFormat.format(date);
                                    queryTime = currentDay;
                                    selected_time_tv.setText("" + queryTime);
                                } else if (timeType.equals("2")) {
                                    // Any date in a month is stored as that month's first day in
                                    // yyyy-MM-01 form, and monthFormat reads it back as yyyy-MM
                                    // for the label.
                                    currentMonth = monthStartFormat.format(date);
                                    queryTime = currentMonth;
                                    try {
                                        selected_time_tv.setText(monthFormat.format(monthFormat.parse(currentMonth)));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                } else if (timeType.equals("3")) {
                                    currentYear = yearFormat.format(date);
                                    queryTime = currentYear;
                                    selected_time_tv.setText(currentYear + "年");
                                }
                                requestData();
                            }
                        });
                timePicker.show();
                break;
            case R.id.selected_county_iv://区县选择器
                showCountyPicker();
                break;
            case R.id.list_title_text:
                // The title opens the county picker only when StationTypeID is exactly "1,2,3,4".
                if (stationTypeId.equals("1,2,3,4")) {
                    showCountyPicker();
                }
                break;
            case R.id.list_pollut_tab_ll:// 按照污染物排序(降/升)
                // The first tap on this header switches pollutantSortOrder from 0 to 1 with the
                // down icon and sends "0,1"; the next tap sends "0,0" with the up icon.
                sortField = 0;
                list_pollut_sort_icon.setVisibility(View.VISIBLE);
                list_compareRate_sort_icon.setImageResource(R.mipmap.icon_list_gray);
                if (pollutantSortOrder == 0) {
                    pollutantSortOrder = 1;
                    list_pollut_sort_icon.setImageResource(R.mipmap.icon_list_down);
                } else {
                    pollutantSortOrder = 0;
                    list_pollut_sort_icon.setImageResource(R.mipmap.icon_list_up);
                }
                requestData();
                break;
            case R.id.list_titleTab_CompareRate: //按照达标率排序(降/升)
                // Mirrors the pollutant header. Since compareSortOrder starts at 1, the first tap
                // sends "1,0" with the up icon.
                sortField = 1;
                list_pollut_sort_icon.setImageResource(R.mipmap.icon_list_gray);
                list_compareRate_sort_icon.setVisibility(View.VISIBLE);
                if (compareSortOrder == 0) {
                    compareSortOrder = 1;
                    list_compareRate_sort_icon.setImageResource(R.mipmap.icon_list_down);
                } else {
                    compareSortOrder = 0;
                    list_compareRate_sort_icon.setImageResource(R.mipmap.icon_list_up);
                }
                requestData();
                break;
            case R.id.list_sore_way:  //本地排序
                // Toggles the local order and swaps the two arrow images; no request is made.
                sortAscending = !sortAscending;
                if (sortAscending) {
                    list_sore_image_up.setImageResource(R.drawable.down);
                    list_sore_image_down.setImageResource(R.drawable.down_w);
                } else {
                    list_sore_image_up.setImageResource(R.drawable.up_w);
                    list_sore_image_down.setImageResource(R.drawable.up);
                }
                // 尚无数据时只记录排序方向，待数据加载后再应用
                if (listAdapter == null || dataList.isEmpty()) {
                    break;
                }
                reverseRows();
                break;
        }
    }

    /**
     * Reverses the shown rows. For listType 337, 168 and 16 the first row stays on top. Only the
     * remaining rows are reversed, then the first row is put back in front.
     */
    private void reverseRows() {
        // Example: rows A, B, C, D become D, C, B, A; for listType 337, 168 or 16 they become A,
        // D, C, B.
        if (listType != 337 && listType != 168 && listType != 16) {
            dataList = reverseList(dataList);
        } else {
            // 首行固定不参与排序
            ListBean listBean = dataList.get(0);
            // The caller guarantees at least one row, so get(0) and subList(1, size) are valid;
            // with a single row, the sublist is empty and comes back unchanged.
            dataList = reverseList(dataList.subList(1, dataList.size()));
            dataList.add(0, listBean);
        }
        // The adapter is handed the reordered list, so item clicks indexed into dataList match the
        // rows shown.
        listAdapter.setNewData(dataList);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 区县选择器
     */
    private void showCountyPicker() {
        // A new popup is built on each open, so it always uses the current countyNames.
        countyPicker = new CountyPickerPopup(this, countyNames, new CountyPickerPopup.OnCountySelectListener() {
            @Override
            public void onCountySelected(String county, int position) {
                // Entry 0 is the "all counties" row with an empty code, which keeps the
                // county-level view. Any other entry switches to station rows for that county's
                // code.
                if (position == 0) {
                    list_title_tab_station.setText("区县");
                    dataType = "1";
                } else {
                    list_title_tab_station.setText("站点");
                    dataType = "0";
                }
                // countyCodes is filled in step with countyNames in getDataSuccess, so the same
                // index gives the matching code.
                selectedCountyCode = "" + countyCodes.get(position);
                list_title_text.setText("" + county);
                requestData();
            }
        });
        countyPicker.setOnDismissListener(countyPickerListener);
        // Before any county-level data has loaded the name list is empty, so nothing is shown and
        // the arrow does not rotate.
        if (!countyNames.isEmpty()) {
            if (!countyPicker.isShowing()) {
                rotateArrowDown();
            }
            countyPicker.showPopupWindow(titleParent);
        }
    }

    private BasePopupWindow.OnDismissListener countyPickerListener = new BasePopupWindow.OnDismissListener() {
        @Override
        public boolean onBeforeDismiss() {
            // Turns the arrow back on every dismissal, whether it was caused by a selection or by
            // tapping outside.
            rotateArrowUp();
            return super.onBeforeDismiss();
        }

        @Override
        public void onDismiss() {

        }
    };


    private void requestData() {
        // The time code and latest data time are refreshed on every request, so realtime queries
        // follow the clock.
        currentTimeCode = DateUtils.getTimeCode();
        latestDataTime = DateUtils.getLatestTime(currentTimeCode) + "";

        if (timeType.equals("0")) {
            queryTime = latestDataTime;
        }
        // The day view's O3_8h tab yields "102", which is rewritten here. pollutantCode then stays
        // "1028" until another pollutant tab is chosen.
        if (timeType.equals("1") && pollutantCode.equals("102")) {
            pollutantCode = "1028";
        }

        // The sort argument is "field,order", with the order taken from the active field's own
        // counter.
        if (sortField == 0) {
            presenter.getListData(dataType, timeType, pollutantCode, stationTypeId, queryTime, selectedCountyCode, sortField + "," + pollutantSortOrder);
        } else {
            presenter.getListData(dataType, timeType, pollutantCode, stationTypeId, queryTime, selectedCountyCode, sortField + "," + compareSortOrder);

        }
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void getDataFail(String msg) {
        // Stops the spinner, shows the message and hides the list; a later success makes it
        // visible again.
        refresh_layout.setRefreshing(false);
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
        dataList.clear();
        list_rv.setVisibility(View.INVISIBLE);

    }

    @Override
    public void showRefresh() {
        refresh_layout.setRefreshing(true);
    }

    @Override
    public void finishRefresh() {
        refresh_layout.setRefreshing(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getDataSuccess(Object response) {
        // With a null or empty response, dataList stays empty and no new adapter is set; the old
        // adapter shares this list, so it is told that its rows are gone.
        dataList.clear();
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        if (response != null) {
            dataList = (List<ListBean>) response;
            if (dataList != null && !dataList.isEmpty()) {
                // The header time comes from the first row's timePoint, reformatted from full
                // seconds to the hour.
                updata_time_tv.setText(CommonUtils.formatDate(dataList.get(0).getTimePoint(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH时") + "更新");
                list_rv.setVisibility(View.VISIBLE);
                listAdapter = new ListAdapter(listType, dataType, timeType, dataList);
                listAdapter.setOnItemClickListener(itemClickListener);
                list_rv.setAdapter(listAdapter);

                // County names and codes are rebuilt only from county-level results. After a
                // county is picked and the view switches to stations, the list loaded earlier is
                // kept for the next open.
                if (dataType.equals("1")) {//区县
                    countyNames.clear();
                    countyCodes.clear();
                    // Index 0 is the all-counties entry with an empty code, so each county sits
                    // one position later than its row in dataList.
                    countyNames.add("全市区县");
                    countyCodes.add("");
                    for (ListBean listBean : dataList) {
                        countyNames.add("" + listBean.getCityName());
                        countyCodes.add("" + listBean.getStationCode());
                    }
                }
                // A reload arrives in server order, so a stored ascending choice is applied again
                // by the same reverse as the local-sort tap.
                if (sortAscending) {
                    reverseRows();
                }
            }
        }


    }

    /**
     * 升序、降序排列
     */
    private List<ListBean> reverseList(List<ListBean> listBeanList) {
        // Reverses the given list in place and returns the same reference; a null or empty list is
        // returned untouched.
        if (listBeanList != null && !listBeanList.isEmpty())
            Collections.reverse(listBeanList);
        return listBeanList;
    }

    BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Only these listTypes open the chart screen. Type is "1" with the city name for 15's
            // counties, "2" with the station name for station rows (dataType "0": 15's county
            // stations, 170, 35, 118 and 9), and "0" with the city name for 16.
            if (listType == 15 ||
                    listType == 170 || listType == 35
                    || listType == 118 || listType == 9
                    || listType == 16) {

                // position indexes dataList, which is the same list the adapter was last given,
                // including any local reversal.
                Intent intent = new Intent(ListActivty.this, HomeStationChartActivity.class);
                if (listType == 15 && !dataType.equals("0")) {
                    intent.putExtra("Type", "1");
                    intent.putExtra("PositionName", "" + dataList.get(position).getCityName());
                } else if (dataType.equals("0") || listType == 170 ||
                        listType == 35 || listType == 118
                        || listType == 9) {
                    intent.putExtra("Type", "2");
                    intent.putExtra("PositionName", "" + dataList.get(position).getStationName());
                } else if (listType == 16) {
                    intent.putExtra("Type", "0");
                    intent.putExtra("PositionName", "" + dataList.get(position).getCityName());
                }
                // Every opened chart receives the row's station code, whichever Type was chosen
                // above.
                intent.putExtra("UniqueCode", dataList.get(position).getStationCode());
                startActivity(intent);
            }
        }
    };


}
