/*
 * Connects the detail screen's views to its fields by id. The constructor has to run after the
 * layout is set, because every lookup throws when its id is missing or has another type. unbind
 * reverses each assignment and may be called only once.
 */
package welvito.linyi.androidapp.ui.exhaust_gas;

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

/**
 * Binds the chart screen's views into the activity. Only back_iv has a click handler.
 */
public class ExhaustGasDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private ExhaustGasDetailActivity target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View backView;

  @UiThread
  public ExhaustGasDetailActivity_ViewBinding(final ExhaustGasDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the lookup fails, the exception message names the field in quotes.
    target.positionName_tv = Utils.findRequiredViewAsType(source, R.id.positionName_tv, "field 'positionName_tv'", TextView.class);
    target.item_SO2_tv = Utils.findRequiredViewAsType(source, R.id.item_SO2_tv, "field 'item_SO2_tv'", TextView.class);
    target.item_NOX_tv = Utils.findRequiredViewAsType(source, R.id.item_NOX_tv, "field 'item_NOX_tv'", TextView.class);
    target.item_YC_tv = Utils.findRequiredViewAsType(source, R.id.item_YC_tv, "field 'item_YC_tv'", TextView.class);
    target.item_LL_tv = Utils.findRequiredViewAsType(source, R.id.item_LL_tv, "field 'item_LL_tv'", TextView.class);
    target.item_TimePoint_tv = Utils.findRequiredViewAsType(source, R.id.item_TimePoint_tv, "field 'item_TimePoint_tv'", TextView.class);
    target.pollutant_tabLayout = Utils.findRequiredViewAsType(source, R.id.pollutant_tabLayout, "field 'pollutant_tabLayout'", TabLayout.class);
    target.chartType_stl = Utils.findRequiredViewAsType(source, R.id.chartType_stl, "field 'chartType_stl'", SegmentTabLayout.class);
    target.tendency_chart = Utils.findRequiredViewAsType(source, R.id.tendency_chart, "field 'tendency_chart'", ChartView3.class);
    // back_iv has no field on the activity; only its listener is wired.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'click'");
    backView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // reaches click once.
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
    ExhaustGasDetailActivity target = this.target;
    // This guard turns a double unbind into a clear error instead of a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionName_tv = null;
    target.item_SO2_tv = null;
    target.item_NOX_tv = null;
    target.item_YC_tv = null;
    target.item_LL_tv = null;
    target.item_TimePoint_tv = null;
    target.pollutant_tabLayout = null;
    target.chartType_stl = null;
    target.tendency_chart = null;

    // Removing the listener breaks the link from the view back to the activity, so the screen can
    // be collected.
    backView.setOnClickListener(null);
    backView = null;
  }
}
