/*
 * Configures the shared EnterpriseListActivity with this screen's layout, its request path, the
 * Gson list type, an adapter, the detail screen and the extra key under which a row is passed. The
 * subclass itself only supplies its RecyclerView.
 */
package welvito.linyi.androidapp.ui.exhaust_gas;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.adapter.ExhaustGasAdapter;
import welvito.linyi.androidapp.model.entity.ExhaustGasBean;
import welvito.linyi.androidapp.model.entity.PopuBean;
import welvito.linyi.androidapp.ui.common.EnterpriseListActivity;

/**
 * The enterprises' latest exhaust gas, filtered by keyword, area and type (国控, 省控, 市控); a row
 * opens ExhaustGasDetailActivity with its ExhaustGasBean.
 */
public class ExhaustGasListActivity extends EnterpriseListActivity {

    RecyclerView exhaust_gas_rv;
    TextView toolbar_title;

    public ExhaustGasListActivity() {
        super(R.layout.activity_exhaust_gas, "exhaust_gas/list", new TypeToken<List<ExhaustGasBean>>() {
        }.getType(), new ExhaustGasAdapter(new ArrayList<ExhaustGasBean>()), ExhaustGasDetailActivity.class, "ExhaustGasBean");
        // The type choices are added in the constructor, before any lifecycle call. Only each
        // label is filled; the two other PopuBean fields are empty strings.
        for (String type : new String[]{"全部", "国控", "省控", "市控"}) {
            stationTypes.add(new PopuBean(type, "", ""));
        }
    }

    @Override
    protected RecyclerView listView() {
        return exhaust_gas_rv;
    }
}
