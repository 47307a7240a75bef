/*
 * Renders one ranking row per ListBean. The three constructor values fix, for the whole list,
 * which name is shown and whether the compare rate may appear. Each item's level picks the value's
 * background, its text colour and the level text through CommonUtils.
 */
package welvito.linyi.androidapp.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.model.entity.ListBean;
import welvito.linyi.androidapp.utils.CommonUtils;

/**
 * 排名行：名次、名称（dataType "0" 为站点，否则为区县或城市）、按等级着色的数值、等级，
 * listType 337 非实时时再加达标率。
 */
public class ListAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    /**
     * Compared only with 337, to allow the compare rate.
     */
    private final int listType;
    /**
     * "0" shows the station name, and any other value shows the city name.
     */
    private final String dataType;
    /**
     * "0" never shows the compare rate.
     */
    private final String timeType;

    public ListAdapter(int listType, String dataType, String timeType, List<ListBean> data) {
        super(R.layout.list_item, data);
        this.listType = listType;
        this.dataType = dataType;
        this.timeType = timeType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        // Example: listType 337 with timeType "1" and a rate of "95%" shows the rate. A timeType
        // of "0", another listType, or an empty or null rate hides it.
        boolean showRate = listType == 337 && !"0".equals(timeType) && item.getCompareRate() != null
                && !item.getCompareRate().isEmpty();
        helper.setText(R.id.item_rank, item.getRank())
                .setText(R.id.item_name, "0".equals(dataType) ? item.getStationName() : item.getCityName())
                .setText(R.id.item_value, item.getValue())
                .setBackgroundRes(R.id.item_value, CommonUtils.getLevelBackground(item.getLevel()))
                .setTextColor(R.id.item_value, "2".equals(item.getLevel()) ? Color.DKGRAY : Color.WHITE)
                .setText(R.id.item_level, CommonUtils.getLevelText(item.getLevel()))
                .setText(R.id.item_compare_rate, item.getCompareRate())
                .setGone(R.id.item_compare_rate, !showRate);
    }
}
