/*
 * Connects the river-quality detail screen's views to the fields and back-button handler of
 * RiverQualityDetailActivity. The constructor finds each required view by id inside the source
 * view, checks its type and assigns it to the matching activity field. Only the back button gets a
 * listener, and that listener forwards to target.click. unbind nulls every assigned field and
 * detaches the back-button listener. A second call throws, because the first call clears the
 * target.
 */
package welvito.linyi.androidapp.ui.river_quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.customview.kjchart.ChartView3;

public class RiverQualityDetailActivity_ViewBinding implements Unbinder {
  private RiverQualityDetailActivity target;

  /**
   * The back button has no field on the activity. This reference is the only way unbind can reach
   * it to remove the listener.
   */
  private View backView;

  @UiThread
  public RiverQualityDetailActivity_ViewBinding(final RiverQualityDetailActivity target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different class than the one given, raises an error naming the
    // quoted field. A layout mismatch therefore surfaces at bind time rather than as a later null
    // or cast failure.
    target.positionName_tv = Utils.findRequiredViewAsType(source, R.id.positionName_tv, "field 'positionName_tv'", TextView.class);
    target.item_COD_tv = Utils.findRequiredViewAsType(source, R.id.item_COD_tv, "field 'item_COD_tv'", TextView.class);
    target.item_NH3_N_tv = Utils.findRequiredViewAsType(source, R.id.item_NH3_N_tv, "field 'item_NH3_N_tv'", TextView.class);
    target.item_PH_tv = Utils.findRequiredViewAsType(source, R.id.item_PH_tv, "field 'item_PH_tv'", TextView.class);
    target.item_DissO_tv = Utils.findRequiredViewAsType(source, R.id.item_DissO_tv, "field 'item_DissO_tv'", TextView.class);
    target.item_Conductivity_tv = Utils.findRequiredViewAsType(source, R.id.item_Conductivity_tv, "field 'item_Conductivity_tv'", TextView.class);
    target.item_Turbidity_tv = Utils.findRequiredViewAsType(source, R.id.item_Turbidity_tv, "field 'item_Turbidity_tv'", TextView.class);
    target.item_WTemp_tv = Utils.findRequiredViewAsType(source, R.id.item_WTemp_tv, "field 'item_WTemp_tv'", TextView.class);
    target.item_ZD_tv = Utils.findRequiredViewAsType(source, R.id.item_ZD_tv, "field 'item_ZD_tv'", TextView.class);
    target.item_ZL_tv = Utils.findRequiredViewAsType(source, R.id.item_ZL_tv, "field 'item_ZL_tv'", TextView.class);
    target.updata_time_tv = Utils.findRequiredViewAsType(source, R.id.updata_time_tv, "field 'updata_time_tv'", TextView.class);
    target.pollutant_tabLayout = Utils.findRequiredViewAsType(source, R.id.pollutant_tabLayout, "field 'pollutant_tabLayout'", TabLayout.class);
    target.chartType_stl = Utils.findRequiredViewAsType(source, R.id.chartType_stl, "field 'chartType_stl'", SegmentTabLayout.class);
    target.dateType_stl = Utils.findRequiredViewAsType(source, R.id.dateType_stl, "field 'dateType_stl'", SegmentTabLayout.class);
    target.tendency_chart = Utils.findRequiredViewAsType(source, R.id.tendency_chart, "field 'tendency_chart'", ChartView3.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'click'");
    backView = view;
    // The debouncing wrapper lets a burst of taps reach target.click once, so the activity's
    // finish call is not triggered repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiverQualityDetailActivity target = this.target;
    // The check runs before any field is touched, so calling unbind twice fails loudly instead of
    // clearing fields on a target that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionName_tv = null;
    target.item_COD_tv = null;
    target.item_NH3_N_tv = null;
    target.item_PH_tv = null;
    target.item_DissO_tv = null;
    target.item_Conductivity_tv = null;
    target.item_Turbidity_tv = null;
    target.item_WTemp_tv = null;
    target.item_ZD_tv = null;
    target.item_ZL_tv = null;
    target.updata_time_tv = null;
    target.pollutant_tabLayout = null;
    target.chartType_stl = null;
    target.dateType_stl = null;
    target.tendency_chart = null;

    // Removing the listener drops the anonymous listener's reference to the activity held by the
    // view, not just the binding's own reference.
    backView.setOnClickListener(null);
    backView = null;
  }
}
