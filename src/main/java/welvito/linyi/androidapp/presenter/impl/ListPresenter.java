/*
 * Requests one ranking list through load with seven string parameters and hands the ListBean rows,
 * or the failure text, to the view's generic methods.
 */
package welvito.linyi.androidapp.presenter.impl;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import welvito.linyi.androidapp.model.ApiClient;
import welvito.linyi.androidapp.model.entity.ListBean;
import welvito.linyi.androidapp.presenter.BasePresenter;
import welvito.linyi.androidapp.ui.common.MvpView;

public class ListPresenter extends BasePresenter<MvpView> {

    public ListPresenter(MvpView view) {
        super(view);
    }

    /**
     * 排名数据：dataType "0" 站点、"1" 区县、"2" 城市；timeType "0" 实时、"1" 日、"2" 月、"3" 年；
     * sort 为 "字段,顺序"（字段 0 按数值、1 按达标率；顺序 0 升序、1 降序）。
     */
    public void getListData(String dataType, String timeType, String pollutantCode, String stationTypeId,
                            String queryTime, String countyCode, String sort) {
        // Every filter is sent even when empty, and ApiClient sends a null one as an empty value.
        // For example, sort "1,1" asks for the highest compliance rate first.
        load("air/ranking", new TypeToken<List<ListBean>>() {
        }.getType(), new ApiClient.Callback<List<ListBean>>() {
            @Override
            public void onSuccess(List<ListBean> data) {
                mvpView.getDataSuccess(data);
            }

            @Override
            public void onFail(String msg) {
                mvpView.getDataFail(msg);
            }
        }, "dataType", dataType, "timeType", timeType, "pollutantCode", pollutantCode, "stationTypeId", stationTypeId,
                "queryTime", queryTime, "countyCode", countyCode, "sort", sort);
    }
}
