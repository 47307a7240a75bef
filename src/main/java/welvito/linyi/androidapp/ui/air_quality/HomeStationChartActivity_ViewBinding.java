/*
 * Wires HomeStationChartActivity's views. The constructor puts the segment selector and both chart
 * buttons into the activity's fields. It also attaches debouncing listeners that send taps on the
 * two chart buttons, the back button and the refresh area to On_Click. unbind undoes all of this.
 * Because those assignments go straight into the activity's @BindView fields, the fields must stay
 * non-private and keep their declared types, or this class no longer compiles.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import welvito.linyi.androidapp.R;

public class HomeStationChartActivity_ViewBinding implements Unbinder {
  private HomeStationChartActivity target;

  private View barchartView;
  private View linechartView;
  private View titleBackView;
  private View titleRefreshView;

  @UiThread
  public HomeStationChartActivity_ViewBinding(final HomeStationChartActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a SegmentTabLayout, so a
    // layout mismatch shows up at bind time rather than on first use.
    target.station_TimeRange_CP = Utils.findRequiredViewAsType(source, R.id.station_TimeRange_CP, "field 'station_TimeRange_CP'", SegmentTabLayout.class);
    view = Utils.findRequiredView(source, R.id.barchart_ibtn, "field 'barchart_ibtn' and method 'On_Click'");
    target.barchart_ibtn = Utils.castView(view, R.id.barchart_ibtn, "field 'barchart_ibtn'", ImageButton.class);
    // Kept in its own field so unbind can remove the listener after the activity's field has been
    // nulled.
    barchartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.On_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linechart_ibtn, "field 'linechart_ibtn' and method 'On_Click'");
    target.linechart_ibtn = Utils.castView(view, R.id.linechart_ibtn, "field 'linechart_ibtn'", ImageButton.class);
    linechartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.On_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homestationchart_title_back, "method 'On_Click'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.On_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homestationchart_title_refresh_rela, "method 'On_Click'");
    titleRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.On_Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the cleanup; a second call
    // finds null and throws.
    HomeStationChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.station_TimeRange_CP = null;
    target.barchart_ibtn = null;
    target.linechart_ibtn = null;

    barchartView.setOnClickListener(null);
    barchartView = null;
    linechartView.setOnClickListener(null);
    linechartView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRefreshView.setOnClickListener(null);
    titleRefreshView = null;
  }
}
