/*
 * Connects the waste water detail activity's fields to views in an inflated tree and releases them
 * later. The constructor looks up each required id in source, casts the view into the matching
 * activity field, and routes back button clicks through a debouncing listener to the activity's
 * click method. unbind nulls those fields, detaches the listener and throws if called a second
 * time.
 */
package welvito.linyi.androidapp.ui.waste_water;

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

public class WasetWaterDetailActivity_ViewBinding implements Unbinder {
  private WasetWaterDetailActivity target;

  private View backView;

  @UiThread
  public WasetWaterDetailActivity_ViewBinding(final WasetWaterDetailActivity target, View source) {
    this.target = target;

    View view;
    target.positionName_tv = Utils.findRequiredViewAsType(source, R.id.positionName_tv, "field 'positionName_tv'", TextView.class);
    target.item_COD_tv = Utils.findRequiredViewAsType(source, R.id.item_COD_tv, "field 'item_COD_tv'", TextView.class);
    target.item_NH3_N_tv = Utils.findRequiredViewAsType(source, R.id.item_NH3_N_tv, "field 'item_NH3_N_tv'", TextView.class);
    target.item_LL_tv = Utils.findRequiredViewAsType(source, R.id.item_LL_tv, "field 'item_LL_tv'", TextView.class);
    target.item_TimePoint_tv = Utils.findRequiredViewAsType(source, R.id.item_TimePoint_tv, "field 'item_TimePoint_tv'", TextView.class);
    target.pollutant_tabLayout = Utils.findRequiredViewAsType(source, R.id.pollutant_tabLayout, "field 'pollutant_tabLayout'", TabLayout.class);
    target.chartType_stl = Utils.findRequiredViewAsType(source, R.id.chartType_stl, "field 'chartType_stl'", SegmentTabLayout.class);
    // A missing id or a view of another class makes these lookups throw IllegalStateException
    // quoting the description, so binding fails at once inside onCreate.
    target.tendency_chart = Utils.findRequiredViewAsType(source, R.id.tendency_chart, "field 'tendency_chart'", ChartView3.class);
    // The back button is bound only for its click, so no field receives it; backView keeps it so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'click'");
    backView = view;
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
    WasetWaterDetailActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionName_tv = null;
    target.item_COD_tv = null;
    target.item_NH3_N_tv = null;
    target.item_LL_tv = null;
    target.item_TimePoint_tv = null;
    target.pollutant_tabLayout = null;
    target.chartType_stl = null;
    target.tendency_chart = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
