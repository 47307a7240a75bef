/*
 * Connects SewageTreatmentDetailActivity's annotated fields to the views of its layout and routes
 * clicks on the back view to target.click. The constructor finds each id in source and casts the
 * view to the field's type, failing with the quoted description if an id is missing or has the
 * wrong type. unbind nulls every bound field and detaches the single listener. A second unbind
 * call throws, because target is already null.
 */
package welvito.linyi.androidapp.ui.sewage_treatment;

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

public class SewageTreatmentDetailActivity_ViewBinding implements Unbinder {
  private SewageTreatmentDetailActivity target;

  /**
   * Only the back view takes clicks, so it is the one view kept for unbind to detach.
   */
  private View viewBackIv;

  @UiThread
  public SewageTreatmentDetailActivity_ViewBinding(final SewageTreatmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.positionName_tv = Utils.findRequiredViewAsType(source, R.id.positionName_tv, "field 'positionName_tv'", TextView.class);
    target.item_COD_tv = Utils.findRequiredViewAsType(source, R.id.item_COD_tv, "field 'item_COD_tv'", TextView.class);
    target.item_NH3_N_tv = Utils.findRequiredViewAsType(source, R.id.item_NH3_N_tv, "field 'item_NH3_N_tv'", TextView.class);
    target.item_JGLL_tv = Utils.findRequiredViewAsType(source, R.id.item_JGLL_tv, "field 'item_JGLL_tv'", TextView.class);
    target.item_LJLL_tv = Utils.findRequiredViewAsType(source, R.id.item_LJLL_tv, "field 'item_LJLL_tv'", TextView.class);
    target.item_TimePoint_tv = Utils.findRequiredViewAsType(source, R.id.item_TimePoint_tv, "field 'item_TimePoint_tv'", TextView.class);
    target.pollutant_tabLayout = Utils.findRequiredViewAsType(source, R.id.pollutant_tabLayout, "field 'pollutant_tabLayout'", TabLayout.class);
    target.chartType_stl = Utils.findRequiredViewAsType(source, R.id.chartType_stl, "field 'chartType_stl'", SegmentTabLayout.class);
    target.tendency_chart = Utils.findRequiredViewAsType(source, R.id.tendency_chart, "field 'tendency_chart'", ChartView3.class);
    // The back view has no field on the activity, so this reference is the only one held for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'click'");
    viewBackIv = view;
    // Repeat taps that arrive before the first one is handled are dropped, so finish is not
    // triggered twice by a quick double tap.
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
    SewageTreatmentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above, before it reaches
    // the nulled fields.
    this.target = null;

    target.positionName_tv = null;
    target.item_COD_tv = null;
    target.item_NH3_N_tv = null;
    target.item_JGLL_tv = null;
    target.item_LJLL_tv = null;
    target.item_TimePoint_tv = null;
    target.pollutant_tabLayout = null;
    target.chartType_stl = null;
    target.tendency_chart = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
