/*
 * Connects the list screen's views and routes three clicks to target.click. Most of the fields
 * assigned here are not declared in WasteWaterListActivity, so they come from its superclass.
 * Every lookup throws when its id is missing, and unbind reverses each assignment once.
 */
package welvito.linyi.androidapp.ui.waste_water;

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

/**
 * Binds the list screen's views into the activity. Clicks on back, search and area go to
 * target.click.
 */
public class WasteWaterListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind throws.
   */
  private WasteWaterListActivity target;

  /**
   * The three stored views exist only so that unbind can remove their listeners.
   */
  private View backView;

  private View areaNameView;

  private View searchStationView;

  @UiThread
  public WasteWaterListActivity_ViewBinding(final WasteWaterListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView: the raw view takes the listener, and the typed one fills
    // the field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'click'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selected_areaName_rtv, "field 'selected_areaName_rtv' and method 'click'");
    target.selected_areaName_rtv = Utils.castView(view, R.id.selected_areaName_rtv, "field 'selected_areaName_rtv'", RoundTextView.class);
    areaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The refresh_layout id fills refresh_Layout, with the capital L as it stands.
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_Layout'", SwipeRefreshLayout.class);
    target.waste_water_rv = Utils.findRequiredViewAsType(source, R.id.waste_water_rv, "field 'waste_water_rv'", RecyclerView.class);
    // search_station_rtv has no field; only its listener is wired and remembered.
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
    WasteWaterListActivity target = this.target;
    // This guard turns a double unbind into a clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.search_et = null;
    target.selected_areaName_rtv = null;
    target.refresh_Layout = null;
    target.waste_water_rv = null;

    // The listeners are cleared for all three click sources, so no view keeps the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;
    areaNameView.setOnClickListener(null);
    areaNameView = null;
    searchStationView.setOnClickListener(null);
    searchStationView = null;
  }
}
