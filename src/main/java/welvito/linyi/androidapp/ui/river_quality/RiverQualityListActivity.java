/*
 * Lists river-section water quality readings, lets the user filter them by a typed keyword and a
 * chosen area, and opens the detail screen for a tapped reading. onCreate binds the views and sets
 * up the list and listeners, then asks the presenter for the area list and for the readings. The
 * presenter answers through the RiverQualityView callbacks. Every reload goes through
 * loadRiverData, which sends the current searchKeyword and selectedArea together, so the two
 * filters always combine. The area popup is filled from popuBeans, which getAreaDatasSuccess
 * rebuilds with a fixed first entry ahead of the returned names.
 */
package welvito.linyi.androidapp.ui.river_quality;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.widget.loading.dialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.adapter.RiverQualityAdapter;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.river_quality.RiverQualityListPresenter;
import welvito.linyi.androidapp.customview.AreaPopupWindow;
import welvito.linyi.androidapp.model.entity.PopuBean;
import welvito.linyi.androidapp.model.entity.RiverQualityBean;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.river_quality.view.RiverQualityView;
import welvito.linyi.androidapp.utils.CommonUtils;

public class RiverQualityListActivity extends MvpActivity implements SwipeRefreshLayout.OnRefreshListener, RiverQualityView {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.selected_areaName_rtv)
    RoundTextView selected_areaName_rtv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_Layout;
    @BindView(R.id.river_quality_rv)
    RecyclerView river_quality_rv;

    /**
     * Created in initListeners, so showRefresh and finishRefresh only work once onCreate has run
     * that step.
     */
    LoadingDialog loadingDialog;

    RiverQualityListPresenter presenter;

    /**
     * areaNames is replaced wholesale by the presenter's list in getAreaDatasSuccess. popuBeans
     * backs the area popup, and riverQualityBeans tracks the adapter's current data so item clicks
     * can look up the tapped row.
     */
    List<String> areaNames;
    List<PopuBean> popuBeans;
    List<RiverQualityBean> riverQualityBeans;
    RiverQualityAdapter adapter;

    AreaPopupWindow areaPopup;
    /**
     * Both filters start empty and are sent on every load; the popup's first entry resets
     * selectedArea to this same starting value.
     */
    String searchKeyword = "";
    String selectedArea = "";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * presenter is assigned only here, so loadAreas and loadRiverData need this to have run before
     * onCreate's load calls.
     */
    protected RiverQualityListPresenter newPresenter() {
        presenter = new RiverQualityListPresenter(this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_river_quality);
        ButterKnife.bind(this);
        initViews();
        initListeners();
        // The two requests go out together; until the area response arrives, popuBeans is empty
        // and the area popup has no rows.
        loadAreas();
        loadRiverData();
    }

    private void initViews() {
        areaNames = new ArrayList<>();

        // Placeholder only: getAreaDatasSuccess replaces the whole list with the presenter's
        // result.
        areaNames.add(0, "全部");
        popuBeans = new ArrayList<>();
        riverQualityBeans = new ArrayList<>();

        river_quality_rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RiverQualityAdapter(riverQualityBeans);
        river_quality_rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RiverQualityListActivity.this, RiverQualityDetailActivity.class);
                // position indexes riverQualityBeans, which getRiverSectionHourDataSuccess points
                // at the same list it hands the adapter, so the tapped row and the bean sent stay
                // in step. putExtra accepts the bean only because RiverQualityBean is Serializable
                // or Parcelable.
                intent.putExtra("RiverQualityBean", riverQualityBeans.get(position));
                startActivity(intent);
            }
        });
    }

    private void initListeners() {
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        loadingDialog = loadBuilder.create();

        // A swipe only triggers onRefresh; progress is then shown by the loading dialog, not by
        // the swipe spinner.
        refresh_Layout.setColorSchemeColors(CommonUtils.colorPrimary);
        refresh_Layout.setOnRefreshListener(this);

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 搜索框清空后重新加载全部数据
                if (editable.length() <= 0) {
                    searchKeyword = search_et.getText().toString().trim();
                    loadRiverData();
                }
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.search_station_rtv, R.id.selected_areaName_rtv})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_station_rtv:
                // Unlike the clearing path in afterTextChanged, the keyword is sent untrimmed, so
                // leading or trailing spaces reach the presenter.
                searchKeyword = search_et.getText().toString();
                loadRiverData();
                break;
            case R.id.selected_areaName_rtv:
                // A fresh popup is built on each tap over the current popuBeans, so areas that
                // arrived since the last tap are listed.
                areaPopup = new AreaPopupWindow(this, popuBeans, new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        areaPopup.dismiss();
                        // Position 0 is the fixed entry that getAreaDatasSuccess puts first; it
                        // clears the area filter and restores the default label. Any other row
                        // sends its own name; for example, the third row sends popuBeans.get(2)'s
                        // name.
                        if (position == 0) {
                            selectedArea = "";
                            selected_areaName_rtv.setText("区县");
                        } else {
                            selectedArea = "" + popuBeans.get(position).getItemName();
                            selected_areaName_rtv.setText("" + popuBeans.get(position).getItemName());
                        }

                        loadRiverData();
                    }
                });
                areaPopup.setBackPressEnable(true);
                areaPopup.setDismissWhenTouchOutside(false);
                areaPopup.showPopupWindow(selected_areaName_rtv);
                break;
        }
    }

    private void loadAreas() {
        presenter.getAreaDatas();
    }

    private void loadRiverData() {
        presenter.getRiverSectionHourData(searchKeyword, selectedArea);
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once because the loading dialog shown through showRefresh
        // covers the wait.
        refresh_Layout.setRefreshing(false);
        loadRiverData();
    }

    @Override
    public void getAreaDatasSuccess(Object respone) {
        // Unchecked cast: if the presenter hands over a list whose elements are not Strings, the
        // ClassCastException surfaces in the loop below, not here.
        areaNames = (List<String>) respone;
        popuBeans.clear();
        // The fixed entry goes first, so popup positions run one above areaNames indices; for
        // example, areaNames index 0 is popup position 1. A null list leaves the popup with only
        // this entry.
        popuBeans.add(new PopuBean("全部", "", ""));
        if (areaNames != null) {
            for (String areaName : areaNames) {
                popuBeans.add(new PopuBean(areaName, "", ""));
            }
        }
    }

    @Override
    public void getAreaDatasFail(String msg) {

    }

    @Override
    public void getRiverSectionHourDataSuccess(Object respone) {
        // A null response leaves the previous rows on screen.
        if (respone != null) {
            // Reassigning keeps riverQualityBeans the same list the adapter shows, which the item
            // click relies on.
            riverQualityBeans = (List<RiverQualityBean>) respone;
            adapter.setNewData(riverQualityBeans);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRiverSectionHourDataFail(String msg) {

    }

    @Override
    public void showRefresh() {
        loadingDialog.show();
    }

    @Override
    public void finishRefresh() {
        loadingDialog.dismiss();
    }

}
