/*
 * Wires the list activity's view fields and its click handler to an inflated view tree, and later
 * releases them. The constructor looks up each id in source, casts the view into the matching
 * activity field, and attaches debouncing listeners that all forward to the activity's single
 * click method, which switches on the view id. Clickable views are also kept in fields so that
 * unbind can detach their listeners. unbind may run only once.
 */
package welvito.linyi.androidapp.ui.sewage_treatment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;

import welvito.linyi.androidapp.R;

public class SewageTreatmentListActivity_ViewBinding implements Unbinder {
  private SewageTreatmentListActivity target;

  private View backView;

  private View stationTypeView;

  private View areaNameView;

  private View searchStationView;

  @UiThread
  public SewageTreatmentListActivity_ViewBinding(final SewageTreatmentListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // missing from source, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'click'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // debounced, so rapid taps do not run click twice.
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
    target.sewge_treatment_rv = Utils.findRequiredViewAsType(source, R.id.sewge_treatment_rv, "field 'sewge_treatment_rv'", RecyclerView.class);
    // This id has only a click binding and no field.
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
    // The target is copied to a local before the field is nulled, so its views can still be
    // cleared; a second unbind finds null and throws.
    SewageTreatmentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.search_et = null;
    target.selected_stationType_rtv = null;
    target.selected_areaName_rtv = null;
    target.refresh_Layout = null;
    target.sewge_treatment_rv = null;

    // Detaching each listener drops its reference to target, so these views no longer keep the
    // activity reachable.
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
