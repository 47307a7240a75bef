/*
 * Binds each SewagePlantBean to the item_water_station row it shares with the river list, so the
 * same three views hold the name, the time and a joined line of readings.
 */
package welvito.linyi.androidapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.model.entity.SewagePlantBean;

/** A row per sewage plant: its name, time and readings. */
public class SewageTreatmentAdapter extends BaseQuickAdapter<SewagePlantBean, BaseViewHolder> {

    public SewageTreatmentAdapter(List<SewagePlantBean> data) {
        super(R.layout.item_water_station, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SewagePlantBean item) {
        // Only COD, ammonia nitrogen and interval flow (JGLL) go into the readings line, separated
        // by three spaces.
        helper.setText(R.id.item_name_tv, item.getPositionName())
                .setText(R.id.item_time_tv, item.getTimePoint())
                .setText(R.id.item_values_tv, "COD " + item.getCOD() + "   氨氮 " + item.getNH3_N()
                        + "   间隔流量 " + item.getJGLL());
    }
}
