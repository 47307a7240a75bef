/*
 * Shared base for searchable enterprise list screens: a subclass supplies layout, list path, row
 * type, adapter, detail screen and extra name, and this class wires the screen around them. Three
 * filter strings hold the screen's state, and loadRows sends all three to EnterpriseListPresenter
 * on every search, popup choice, clear or refresh, so changing one filter never drops the others.
 * Replies arrive through the AreaDataView callbacks, which fill the area popup's list or replace
 * the adapter's rows.
 */
package welvito.linyi.androidapp.ui.common;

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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.widget.loading.dialog.LoadingDialog;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.customview.AreaPopupWindow;
import welvito.linyi.androidapp.model.entity.PopuBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.presenter.EnterpriseListPresenter;
import welvito.linyi.androidapp.ui.exhaust_gas.view.AreaDataView;
import welvito.linyi.androidapp.utils.CommonUtils;

/**
 * An enterprises' list, as the sewage plants' list: search button (clearing the field reloads all),
 * area popup and, where the layout has it, type popup ("全部" clears the filter), pull-to-refresh,
 * loading dialog; a row opens detailClass with its bean as beanName. AreaDataView's hour-data
 * callbacks carry the rows of either list. The subclass's binding sets the views.
 */
public abstract class EnterpriseListActivity extends MvpActivity implements SwipeRefreshLayout.OnRefreshListener, AreaDataView {

    public ImageView back_iv;
    public EditText search_et;
    public RoundTextView selected_stationType_rtv;
    public RoundTextView selected_areaName_rtv;
    public SwipeRefreshLayout refresh_Layout;

    /**
     * Set at construction by the subclass; Android creates activities through a no-argument
     * constructor, so each subclass needs one that calls the constructor below.
     */
    private final int layoutId;
    private final String listPath;
    private final Type rowsType;
    private final Class<?> detailClass;
    private final String beanName;
    /**
     * Built by the subclass before onCreate and reused for every load; setNewData swaps its rows.
     */
    private final BaseQuickAdapter adapter;

    /** "" filters nothing. */
    String keyword = "";
    String areaFilter = "";
    String stationTypeFilter = "";

    List<PopuBean> areaDatas = new ArrayList<>();
    /**
     * Filled by subclasses; showPopup treats position 0 as clearing the filter, so a subclass's
     * first entry should be the "全部" one.
     */
    protected List<PopuBean> stationTypes = new ArrayList<>();
    AreaPopupWindow popupView;
    LoadingDialog loadingDialog;
    EnterpriseListPresenter presenter;

    protected EnterpriseListActivity(int layoutId, String listPath, Type rowsType, BaseQuickAdapter adapter,
                                     Class<?> detailClass, String beanName) {
        this.layoutId = layoutId;
        this.listPath = listPath;
        this.rowsType = rowsType;
        this.adapter = adapter;
        this.detailClass = detailClass;
        this.beanName = beanName;
    }

    protected abstract RecyclerView listView();

    @Override
    protected BasePresenter createPresenter() {
        // onCreate calls presenter directly, so this must have run before onCreate reaches the
        // area request.
        presenter = new EnterpriseListPresenter(this, listPath, rowsType);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content view, then binding, then the bound views: refresh_Layout and search_et stay null
        // until bind fills them.
        setContentView(layoutId);
        ButterKnife.bind(this);

        // Back press cancels the dialog, but touching outside it does not.
        loadingDialog = new LoadingDialog.Builder(this).setMessage("加载中...").setCancelable(true).setCancelOutside(false).create();
        refresh_Layout.setColorSchemeColors(CommonUtils.refreshColors);
        refresh_Layout.setOnRefreshListener(this);

        listView().setLayoutManager(new LinearLayoutManager(this));
        listView().setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(EnterpriseListActivity.this, detailClass);
                // Rows must implement Serializable or this cast throws; the adapter parameter
                // shadows the field but is the adapter that was clicked.
                intent.putExtra(beanName, (Serializable) adapter.getItem(position));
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
                // Clearing the field reloads all; typing alone never searches.
                if (s.length() <= 0) {
                    keyword = "";
                    loadRows();
                }
            }
        });

        // The area list and the first rows are both requested here; the area popup holds nothing
        // until getAreaDatasSuccess runs.
        presenter.getAreaDatas();
        loadRows();
    }

    private void loadRows() {
        presenter.getWasteGasHourData(keyword, areaFilter, stationTypeFilter);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.search_station_rtv:
                // Takes the text as typed, untrimmed; the area and type filters stay as they are.
                keyword = search_et.getText().toString();
                loadRows();
                break;
            case R.id.selected_areaName_rtv:
                showPopup(selected_areaName_rtv, areaDatas, "区县");
                break;
            case R.id.selected_stationType_rtv:
                showPopup(selected_stationType_rtv, stationTypes, "类型");
                break;
            default:
                break;
        }
    }

    private void showPopup(final RoundTextView button, final List<PopuBean> items, final String label) {
        popupView = new AreaPopupWindow(this, items, new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                popupView.dismiss();
                // Position 0 clears the filter and restores the button's label; any other position
                // picks that item's name. Example: tapping the third area sets areaFilter to the
                // name of items.get(2) and shows it on the button.
                String filter = position == 0 ? "" : items.get(position).getItemName();
                button.setText(position == 0 ? label : filter);
                // Compared by identity, so any button other than the area one sets the type
                // filter.
                if (button == selected_areaName_rtv) {
                    areaFilter = filter;
                } else {
                    stationTypeFilter = filter;
                }
                loadRows();
            }
        });
        // Back dismisses the popup but outside touches do not; popupView always refers to the
        // newest popup, which the item listener dismisses.
        popupView.setBackPressEnable(true);
        popupView.setDismissWhenTouchOutside(false);
        popupView.showPopupWindow(button);
    }

    @Override
    public void onRefresh() {
        // The loading dialog shows the progress, so the swipe spinner stops at once.
        refresh_Layout.setRefreshing(false);
        loadRows();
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
        // Rebuilt on each reply with "全部" first, so index 0 lines up with showPopup's clear-filter
        // rule; the response must be a List<String>.
        areaDatas.clear();
        areaDatas.add(new PopuBean("全部", "", ""));
        for (String name : (List<String>) respone) {
            areaDatas.add(new PopuBean(name, "", ""));
        }
    }

    /**
     * A failed area request leaves areaDatas as it was.
     */
    @Override
    public void getAreaDatasFail(String msg) {
    }

    @Override
    public void getWasteGasHourDataSuccess(Object respone) {
        // Replaces all rows with the reply, which must be a List of the row type given to the
        // presenter.
        adapter.setNewData((List) respone);
    }

    /**
     * On failure the previous rows stay on screen.
     */
    @Override
    public void getWasteGasHourDataFail(String msg) {
    }
}
