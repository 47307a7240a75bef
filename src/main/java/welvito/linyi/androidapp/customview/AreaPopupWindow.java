/*
 * Shows a vertical list of PopuBean names in a popup. onCreateContentView inflates popup_area,
 * fills its RecyclerView through an inline adapter built over the constructor's list, and passes
 * row taps straight to the caller's OnItemClickListener.
 */
package welvito.linyi.androidapp.customview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.model.entity.PopuBean;

/** A popup listing the entries' names; a tap calls the listener with the entry's position. */
public class AreaPopupWindow extends BasePopupWindow {
    private final List<PopuBean> items;
    private final BaseQuickAdapter.OnItemClickListener listener;

    public AreaPopupWindow(Context context, List<PopuBean> items, BaseQuickAdapter.OnItemClickListener listener) {
        super(context);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected View onCreateContentView() {
        View view = View.inflate(getContext(), R.layout.popup_area, null);
        RecyclerView list = view.findViewById(R.id.popup_rv);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row shows only getItemName; the bean's other values are left for the listener to
        // read.
        BaseQuickAdapter<PopuBean, BaseViewHolder> adapter = new BaseQuickAdapter<PopuBean, BaseViewHolder>(R.layout.item_popup, items) {
            @Override
            protected void convert(BaseViewHolder helper, PopuBean item) {
                helper.setText(R.id.item_name_tv, item.getItemName());
            }
        };
        // The listener receives the adapter, the tapped view and the position. The popup is not
        // dismissed here, so closing it after a choice is up to the listener.
        adapter.setOnItemClickListener(listener);
        list.setAdapter(adapter);
        return view;
    }
}
