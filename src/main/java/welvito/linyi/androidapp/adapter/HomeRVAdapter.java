/*
 * Fills each item_home tile from a HomeItemBean, taking the icon from a drawable resource id and
 * the title from its text.
 */
package welvito.linyi.androidapp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.model.entity.HomeItemBean;

/** The home menu's tiles: icon and name. */
public class HomeRVAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    public HomeRVAdapter(List<HomeItemBean> data) {
        super(R.layout.item_home, data);
    }

    /**
     * Both the icon and the title are overwritten on every bind, so a recycled tile keeps nothing
     * from its previous item.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {
        helper.setImageResource(R.id.item_home_iv, item.getIconRes())
                .setText(R.id.item_home_tv, item.getTitle());
    }
}
