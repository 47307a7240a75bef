/*
 * Shows a menu of four ranking entries and starts ListActivty for the tapped one, filling its
 * extras from parallel tables indexed by the entry's position.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.ui.common.BaseFragment;

/**
 * 排名：每一项打开 ListActivty，附带它读取的 title、listType、dataType、StationTypeID。
 */
public class ListFragment extends BaseFragment {
    /**
     * All five arrays are read at the same index, so an entry added to ITEM_IDS needs a value in
     * each of the others or its tap throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] ITEM_IDS = {R.id.list_item_city, R.id.list_item_county, R.id.list_item_station, R.id.list_item_compare};
    private static final String[] TITLES = {"山东省16地市排名", "临沂市县区排名", "临沂市站点排名", "县区达标情况"};
    private static final int[] LIST_TYPES = {16, 15, 9, 337};
    private static final String[] DATA_TYPES = {"2", "1", "0", "1"};
    private static final String[] STATION_TYPE_IDS = {"", "1,2,3,4", "", "1,2,3,4"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_frag, container, false);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            final int index = i;
            // findViewById gives null for an id missing from list_frag, which throws here.
            // Example: the county item, index 1, sends title 临沂市县区排名, listType 15 as an int,
            // dataType "1" and StationTypeID "1,2,3,4".
            view.findViewById(ITEM_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ListActivty.class);
                    intent.putExtra("title", TITLES[index]);
                    intent.putExtra("listType", LIST_TYPES[index]);
                    intent.putExtra("dataType", DATA_TYPES[index]);
                    intent.putExtra("StationTypeID", STATION_TYPE_IDS[index]);
                    startActivity(intent);
                }
            });
        }
        return view;
    }
}
