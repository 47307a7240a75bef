/*
 * Binds each WasteWaterBean to the item_enterprise row shared with ExhaustGasAdapter. It fills two
 * readings, the interval flow and the hour-precision time, and hides the third value view, which
 * this data has no reading for.
 */
package welvito.linyi.androidapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.model.entity.WasteWaterBean;
import welvito.linyi.androidapp.utils.CommonUtils;

/** A row per enterprise: name, COD, 氨氮, flow and the hour. */
public class WasteWaterAdapter extends BaseQuickAdapter<WasteWaterBean, BaseViewHolder> {

    public WasteWaterAdapter(List<WasteWaterBean> data) {
        super(R.layout.item_enterprise, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WasteWaterBean item) {
        helper.setText(R.id.item_positionName_tv, "" + item.getPositionName())
                .setText(R.id.item_value1_tv, "COD：" + item.getCOD())
                .setText(R.id.item_value2_tv, "氨氮：" + item.getNH3_N())
                .setGone(R.id.item_value3_tv, true)
                .setText(R.id.item_LL_tv, "流量：" + item.getJGLL())
                .setText(R.id.item_TimePoint_tv, CommonUtils.formatDate(item.getTimePoint(), "yyyy-MM-dd HH:mm:ss", "MM-dd HH时"));
    }
}
