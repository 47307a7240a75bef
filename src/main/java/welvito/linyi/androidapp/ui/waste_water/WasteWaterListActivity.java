/*
 * The waste-water counterpart of ExhaustGasListActivity. It gives the same EnterpriseListActivity
 * its own layout, request path, WasteWaterBean list type, adapter and detail screen, and adds no
 * station types.
 */
package welvito.linyi.androidapp.ui.waste_water;

import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.adapter.WasteWaterAdapter;
import welvito.linyi.androidapp.model.entity.WasteWaterBean;
import welvito.linyi.androidapp.ui.common.EnterpriseListActivity;

/**
 * The enterprises' latest waste water, filtered by keyword and area; a row opens
 * WasetWaterDetailActivity with its WasteWaterBean.
 */
public class WasteWaterListActivity extends EnterpriseListActivity {

    RecyclerView waste_water_rv;

    public WasteWaterListActivity() {
        // The anonymous TypeToken subclass keeps the generic type, so Gson can build a list of
        // WasteWaterBean.
        super(R.layout.activity_waste_water, "waste_water/list", new TypeToken<List<WasteWaterBean>>() {
        }.getType(), new WasteWaterAdapter(new ArrayList<WasteWaterBean>()), WasetWaterDetailActivity.class, "WasteWaterBean");
    }

    @Override
    protected RecyclerView listView() {
        return waste_water_rv;
    }
}
