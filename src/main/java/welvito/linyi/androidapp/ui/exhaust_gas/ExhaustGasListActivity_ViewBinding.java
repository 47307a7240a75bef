/*
 * Connects the exhaust-gas list screen's views to the fields and click handler of
 * ExhaustGasListActivity. The constructor looks up each required view by id inside the source view
 * and assigns it to the activity's field. The back button, the two selector round text views and
 * the search button all forward clicks to the single target.click method, which must tell them
 * apart by view id. unbind reverses the constructor: it nulls the activity's fields and detaches
 * every click listener. It can run only once per binding.
 */
package welvito.linyi.androidapp.ui.exhaust_gas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import welvito.linyi.androidapp.R;

public class ExhaustGasListActivity_ViewBinding implements Unbinder {
  private ExhaustGasListActivity target;

  /**
   * These view references are kept only so unbind can detach the listeners it attached. The
   * activity's own fields are nulled separately and cannot be used for that.
   */
  private View backView;
  private View stationTypeView;
  private View areaNameView;
  private View searchStationView;

  @UiThread
  public ExhaustGasListActivity_ViewBinding(ExhaustGasListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method. It is the text used in the
    // error when the id is absent from the layout, so a missing view fails here at bind time
    // rather than later as a null.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'click'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. Rapid double taps therefore reach target.click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selected_stationType_rtv, "field 'selected_stationType_rtv' and method 'click'");
    target.selected_stationType_rtv = Utils.castView(view, R.id.selected_stationType_rtv, "field 'selected_stationType_rtv'", RoundTextView.class);
    stationTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_areaName_rtv, "field 'selected_areaName_rtv' and method 'click'");
    target.selected_areaName_rtv = Utils.castView(view, R.id.selected_areaName_rtv, "field 'selected_areaName_rtv'", RoundTextView.class);
    areaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_Layout'", SwipeRefreshLayout.class);
    target.exhaust_gas_rv = Utils.findRequiredViewAsType(source, R.id.exhaust_gas_rv, "field 'exhaust_gas_rv'", RecyclerView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    // The search button is looked up only for its click, with no field on the activity. That is
    // why searchStationView is its only reference.
    view = Utils.findRequiredView(source, R.id.search_station_rtv, "method 'click'");
    searchStationView = view;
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
    ExhaustGasListActivity target = this.target;
    // The target is read into a local and the field nulled first. A second unbind call hits the
    // null check and throws instead of dereferencing the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.search_et = null;
    target.selected_stationType_rtv = null;
    target.selected_areaName_rtv = null;
    target.refresh_Layout = null;
    target.exhaust_gas_rv = null;
    target.toolbar_title = null;

    backView.setOnClickListener(null);
    backView = null;
    stationTypeView.setOnClickListener(null);
    stationTypeView = null;
    areaNameView.setOnClickListener(null);
    areaNameView = null;
    searchStationView.setOnClickListener(null);
    searchStationView = null;
  }
}
