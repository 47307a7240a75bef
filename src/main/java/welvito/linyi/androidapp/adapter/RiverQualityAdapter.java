/*
 * Binds each RiverQualityBean to an item_water_station row, the same layout the sewage plant list
 * uses. The name and time go into their own views, and four readings share a single text view.
 */
package welvito.linyi.androidapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.model.entity.RiverQualityBean;

/** A row per river section: its name, time and main readings. */
public class RiverQualityAdapter extends BaseQuickAdapter<RiverQualityBean, BaseViewHolder> {

    public RiverQualityAdapter(List<RiverQualityBean> data) {
        super(R.layout.item_water_station, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RiverQualityBean item) {
        // The readings are joined with three spaces in a fixed order: permanganate index, ammonia
        // nitrogen, dissolved oxygen and pH.
        helper.setText(R.id.item_name_tv, item.getPositionName())
                .setText(R.id.item_time_tv, item.getTimePoint())
                .setText(R.id.item_values_tv, "COD(Mn) " + item.getPermanganate() + "   氨氮 " + item.getNH3_N()
                        + "   溶解氧 " + item.getDissO() + "   PH " + item.getPH());
    }
}
