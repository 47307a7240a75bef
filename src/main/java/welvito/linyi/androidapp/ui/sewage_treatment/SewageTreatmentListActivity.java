/*
 * Lists sewage plants and lets the user narrow them by keyword, area and station type, and opens a
 * detail screen for a tapped plant. The three filter strings live in fields. Each control updates
 * its own field and then calls loadPlants, which sends all three to the presenter, so the filters
 * combine rather than replace one another. Area choices arrive asynchronously through
 * getAreaDatasSuccess and are rebuilt into popup entries, while station types come from
 * StationTypeProvider. Plant results come back through the view callbacks, which swap the
 * adapter's data, and the loading dialog is toggled through showRefresh and finishRefresh.
 */
package welvito.linyi.androidapp.ui.sewage_treatment;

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
import welvito.linyi.androidapp.StationTypeProvider;
import welvito.linyi.androidapp.adapter.SewageTreatmentAdapter;
import welvito.linyi.androidapp.customview.AreaPopupWindow;
import welvito.linyi.androidapp.model.entity.PopuBean;
import welvito.linyi.androidapp.model.entity.SewagePlantBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.sewage_treatment.SewageTreatmentListPresenter;
import welvito.linyi.androidapp.ui.common.MvpActivity;
import welvito.linyi.androidapp.ui.sewage_treatment.view.SewageTreatmentListView;
import welvito.linyi.androidapp.utils.CommonUtils;

public class SewageTreatmentListActivity extends MvpActivity implements SwipeRefreshLayout.OnRefreshListener, SewageTreatmentListView {


    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.selected_stationType_rtv)
    RoundTextView selected_stationType_rtv;
    @BindView(R.id.selected_areaName_rtv)
    RoundTextView selected_areaName_rtv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refresh_Layout;
    @BindView(R.id.sewge_treatment_rv)
    RecyclerView sewge_treatment_rv;

    /**
     * Station type choices; the popup treats index 0 as no filter, whatever label that entry
     * carries.
     */
    List<PopuBean> stationTypes;

    AreaPopupWindow popupView;
    /**
     * Raw area names from the presenter; areaDatas holds the popup entries built from them, behind
     * a leading entry for all areas.
     */
    List<String> areaNames;
    List<PopuBean> areaDatas;

    String timeRange = "";

    @Override
    protected BasePresenter createPresenter() {
        return createSewagePlantPresenter();
    }

    /**
     * Assigns the typed presenter field as a side effect, so the activity can call methods that
     * BasePresenter lacks; the returned value and the field are the same object.
     */
    protected SewageTreatmentListPresenter createSewagePlantPresenter() {
        presenter = new SewageTreatmentListPresenter(this);
        return presenter;
    }

    SewageTreatmentListPresenter presenter;

    SewageTreatmentAdapter adapter;

    /**
     * Must stay the same list the adapter shows, because item clicks read plants.get(position) to
     * pick the bean for the detail screen.
     */
    List<SewagePlantBean> plants;

    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sewge_treatment);

        // Binding must come before initViews, which uses every bound view.
        ButterKnife.bind(this);

        initData();
        initViews();

        // Areas and plants are requested independently; this first plant request carries empty
        // keyword, area and type strings.
        loadAreas();

        loadPlants();
    }

    private void initData() {
        timeRange = CommonUtils.getDateAfterDays(2);

        areaNames = new ArrayList<>();
        // Placeholder only; getAreaDatasSuccess replaces this list wholesale.
        areaNames.add(0, "全部");

        // Stays empty until the area request succeeds, so an area popup opened before then has no
        // entries.
        areaDatas = new ArrayList<>();

        stationTypes = StationTypeProvider.getStationTypes();
    }

    private void initViews() {
        LoadingDialog.Builder loadBuilder = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        loadingDialog = loadBuilder.create();

        refresh_Layout.setColorSchemeColors(CommonUtils.refreshColors);
        refresh_Layout.setOnRefreshListener(this);


        plants = new ArrayList<>();
        adapter = new SewageTreatmentAdapter(plants);
        sewge_treatment_rv.setLayoutManager(new LinearLayoutManager(this));
        sewge_treatment_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SewageTreatmentListActivity.this, SewageTreatmentDetailActivity.class);
                // position indexes plants, which getSewagePlantMaxHourDataSuccess keeps identical
                // to the adapter's list.
                intent.putExtra("SewagePlantBean", plants.get(position));
                startActivity(intent);
            }
        });


        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box triggers a reload, and trimming empty text yields "", so the
                // keyword filter is cleared; typed text waits for the search button.
                if (s.length() <= 0) {
                    keyword = search_et.getText().toString().trim();
                    loadPlants();
                }
            }
        });


    }

    String keyword = "";
    String areaFilter = "";
    String stationTypeFilter = "";

    @OnClick({R.id.back_iv,
            R.id.search_station_rtv,
            R.id.selected_areaName_rtv,
            R.id.selected_stationType_rtv})
    public void click(View view) {
        switch (view.getId()) {

            case R.id.back_iv:
                finish();
                break;

            case R.id.search_station_rtv:
                // Taken untrimmed here, unlike the text-watcher path.
                keyword = search_et.getText().toString();
                loadPlants();
                break;

            case R.id.selected_areaName_rtv:

                // A new popup is built on every tap and stored in popupView, which the item
                // listener reads in order to dismiss it; the area and type popups share this
                // field.
                popupView = new AreaPopupWindow(this, areaDatas, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        popupView.dismiss();
                        // Position 0 clears the area filter and restores the button's default
                        // label; any other position filters by that entry's name, e.g. picking
                        // index 2 sets areaFilter to areaDatas.get(2).getItemName().
                        if (position == 0) {
                            areaFilter = "";
                            selected_areaName_rtv.setText("区县");
                        } else {
                            areaFilter = "" + areaDatas.get(position).getItemName();
                            selected_areaName_rtv.setText("" + areaDatas.get(position).getItemName());
                        }

                        loadPlants();
                    }
                });
                popupView.setBackPressEnable(true);
                // Outside touches do not close the popup; back press or a selection does.
                popupView.setDismissWhenTouchOutside(false);
                popupView.showPopupWindow(selected_areaName_rtv);

                break;

            case R.id.selected_stationType_rtv:

                popupView = new AreaPopupWindow(this, stationTypes, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        popupView.dismiss();
                        // Same index-0 rule as the area popup, applied to station types.
                        if (position == 0) {
                            stationTypeFilter = "";
                            selected_stationType_rtv.setText("类型");
                        } else {
                            stationTypeFilter = "" + stationTypes.get(position).getItemName();
                            selected_stationType_rtv.setText("" + stationTypes.get(position).getItemName());
                        }

                        loadPlants();
                    }
                });
                popupView.setBackPressEnable(true);
                popupView.setDismissWhenTouchOutside(false);
                popupView.showPopupWindow(selected_stationType_rtv);

                break;

            default:
                break;
        }
    }


    private void loadAreas() {
        presenter.getAreaDatas();
    }

    private void loadPlants() {
        presenter.getSewagePlantMaxHourData(keyword, areaFilter, stationTypeFilter);
    }

    /***
     * 刷新
     */
    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once, so any further progress shows only through the
        // loading dialog.
        refresh_Layout.setRefreshing(false);
        loadPlants();
    }

    @Override
    public void showRefresh() {
        loadingDialog.show();
    }

    @Override
    public void finishRefresh() {
        loadingDialog.dismiss();
    }

    @Override
    public void getAreaDatasSuccess(Object respone) {
        // respone must be a List, or the cast throws ClassCastException; a null one leaves only
        // the leading entry, and clearing first keeps repeated successes from duplicating entries.
        areaNames = (List<String>) respone;
        areaDatas.clear();
        areaDatas.add(new PopuBean("全部", "", ""));
        if (areaNames != null) {
            for (String name : areaNames) {
                areaDatas.add(new PopuBean(name, "", ""));
            }
        }

    }

    @Override
    public void getAreaDatasFail(String msg) {

    }

    @Override
    public void getSewagePlantMaxHourDataSuccess(Object respone) {
        if (respone != null) {
            // Handing this same reassigned list to setNewData keeps item-click lookups aligned
            // with the displayed rows; a null response leaves the current list untouched.
            plants = (List<SewagePlantBean>) respone;
            if (plants != null) {
                adapter.setNewData(plants);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getSewagePlantMaxHourDataFail(String msg) {

    }
}
