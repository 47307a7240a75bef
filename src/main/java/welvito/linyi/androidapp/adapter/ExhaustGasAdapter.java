/*
 * Binds each ExhaustGasBean to one item_enterprise row. BaseQuickAdapter inflates the row and
 * calls convert for each bound position, which writes the labelled readings and the reformatted
 * time point.
 */
package welvito.linyi.androidapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.model.entity.ExhaustGasBean;
import welvito.linyi.androidapp.utils.CommonUtils;

/** A row per enterprise: name, SO2, 氮氧化物, 烟尘, flow and the hour. */
public class ExhaustGasAdapter extends BaseQuickAdapter<ExhaustGasBean, BaseViewHolder> {

    public ExhaustGasAdapter(List<ExhaustGasBean> data) {
        super(R.layout.item_enterprise, data);
    }

    /**
     * The empty-string prefix turns the name into a String even when it is null, which then shows
     * as the text null. The time arrives as yyyy-MM-dd HH:mm:ss and is rewritten by
     * CommonUtils.formatDate to month, day and hour.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExhaustGasBean item) {
        helper.setText(R.id.item_positionName_tv, "" + item.getPositionName())
                .setText(R.id.item_value1_tv, "SO2：" + item.getSO2())
                .setText(R.id.item_value2_tv, "NOx：" + item.getNOX())
                .setText(R.id.item_value3_tv, "烟尘：" + item.getYC())
                .setText(R.id.item_LL_tv, "流量：" + item.getLL())
                .setText(R.id.item_TimePoint_tv, CommonUtils.formatDate(item.getTimePoint(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH时"));
    }
}
