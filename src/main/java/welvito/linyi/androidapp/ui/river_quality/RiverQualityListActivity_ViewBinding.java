/*
 * Connects RiverQualityListActivity's annotated fields and its click method to the views of its
 * layout. The constructor looks up each id in source, casts the view to the field's type and
 * stores it on target. It also routes clicks on the back, area and search-button views to
 * target.click. unbind reverses this by nulling the fields and detaching the three listeners, and
 * it can succeed only once.
 */
package welvito.linyi.androidapp.ui.river_quality;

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

public class RiverQualityListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a second call.
   */
  private RiverQualityListActivity target;

  /**
   * The clickable views are held here so unbind can detach their listeners after the activity's
   * fields are nulled. The search button has no activity field at all, so this is its only
   * reference.
   */
  private View viewBackIv;

  private View viewSelectedAreaNameRtv;

  private View viewSearchStationRtv;

  @UiThread
  public RiverQualityListActivity_ViewBinding(final RiverQualityListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'click'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    viewBackIv = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is handled, so
    // one quick double tap cannot call finish or start a load twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selected_areaName_rtv, "field 'selected_areaName_rtv' and method 'click'");
    target.selected_areaName_rtv = Utils.castView(view, R.id.selected_areaName_rtv, "field 'selected_areaName_rtv'", RoundTextView.class);
    viewSelectedAreaNameRtv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refresh_Layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_Layout'", SwipeRefreshLayout.class);
    target.river_quality_rv = Utils.findRequiredViewAsType(source, R.id.river_quality_rv, "field 'river_quality_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_station_rtv, "method 'click'");
    viewSearchStationRtv = view;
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
    RiverQualityListActivity target = this.target;
    // A second unbind fails here instead of dereferencing the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.search_et = null;
    target.selected_areaName_rtv = null;
    target.refresh_Layout = null;
    target.river_quality_rv = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewSelectedAreaNameRtv.setOnClickListener(null);
    viewSelectedAreaNameRtv = null;
    viewSearchStationRtv.setOnClickListener(null);
    viewSearchStationRtv = null;
  }
}
