/*
 * Maps a layout id to its generated binding: only home_stationchart_activity gets a
 * HomeStationChartBinding over the given root view, and every other id gets null.
 */
package android.databinding;

import android.view.View;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.databinding.HomeStationChartBinding;

/** The app's layouts with a binding, as the data-binding tool chain would generate it. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View root, int layoutId) {
        if (layoutId == R.layout.home_stationchart_activity) {
            return new HomeStationChartBinding(root);
        }
        return null;
    }
}
