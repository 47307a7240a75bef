/*
 * Offers county names in a popup ListView. Each tap reports the chosen name and its index through
 * OnCountySelectListener, then closes the popup.
 */
package welvito.linyi.androidapp.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import welvito.linyi.androidapp.R;

/**
 * 区县选择：列出名称，点选一项回调 onCountySelected(名称, 位置) 并关闭。
 */
public class CountyPickerPopup extends BasePopupWindow {
    private final List<String> names;
    private final OnCountySelectListener listener;

    public interface OnCountySelectListener {
        void onCountySelected(String county, int position);
    }

    public CountyPickerPopup(Context context, List<String> names, OnCountySelectListener listener) {
        super(context);
        this.names = names;
        this.listener = listener;
    }

    @Override
    protected View onCreateContentView() {
        // The root of county_popup must be a ListView, since the inflated view is cast to one and
        // used as the whole content.
        ListView listView = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.county_popup, null);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name comes from the same names list the ArrayAdapter shows, so the name and
                // position always match. The listener, which must not be null, runs before the
                // popup is dismissed.
                listener.onCountySelected(names.get(position), position);
                dismiss();
            }
        });
        return listView;
    }
}
