/*
 * Links MapFragment's bound fields to views in its inflated layout and sends clicks on the refresh
 * area to OnClick_listener; unbind later clears all of these links. Views are looked up with
 * findRequiredView calls, which fail at bind time if an id is missing or its view has the wrong
 * type.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.customview.PollutantsView;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View refreshClickView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    target.refresh_image = Utils.findRequiredViewAsType(source, R.id.map_title_refresh_image, "field 'refresh_image'", ImageView.class);
    target.map_time_tv = Utils.findRequiredViewAsType(source, R.id.map_time_tv, "field 'map_time_tv'", TextView.class);
    target.map_stl = Utils.findRequiredViewAsType(source, R.id.map_stl, "field 'map_stl'", SegmentTabLayout.class);
    target.map_PollutantsView = Utils.findRequiredViewAsType(source, R.id.map_PollutantsView, "field 'map_PollutantsView'", PollutantsView.class);
    view = Utils.findRequiredView(source, R.id.map_title_refresh_rela, "method 'OnClick_listener'");
    refreshClickView = view;
    // The debouncing listener drops a repeated click that arrives before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick_listener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_image = null;
    target.map_time_tv = null;
    target.map_stl = null;
    target.map_PollutantsView = null;

    // The listener is removed so the view no longer refers back to the fragment through it.
    refreshClickView.setOnClickListener(null);
    refreshClickView = null;
  }
}
