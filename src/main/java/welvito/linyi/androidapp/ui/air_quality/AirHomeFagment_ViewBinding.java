/*
 * Ties AirHomeFagment's layout to its seven view fields and sends taps on the title refresh area
 * and back button to on_Click. The source passed in must be the inflated fragment view; unbind
 * nulls the fields and detaches both listeners, and a second unbind throws.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.customview.SegmentControl;

public class AirHomeFagment_ViewBinding implements Unbinder {
  private AirHomeFagment target;

  /**
   * These two clickable views have no field on the fragment, so the binding keeps them itself to
   * remove their listeners later.
   */
  private View refreshRelaView;
  private View backView;

  @UiThread
  public AirHomeFagment_ViewBinding(final AirHomeFagment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so layout and field
    // types must stay in step.
    target.home_title_refresh_image = Utils.findRequiredViewAsType(source, R.id.home_title_refresh_image, "field 'home_title_refresh_image'", ImageView.class);
    target.home_SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_SwipeRefreshLayout, "field 'home_SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.home_recyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'home_recyclerView'", RecyclerView.class);
    target.home_title_text = Utils.findRequiredViewAsType(source, R.id.home_title_text, "field 'home_title_text'", TextView.class);
    target.home_TimeRange = Utils.findRequiredViewAsType(source, R.id.home_TimeRange, "field 'home_TimeRange'", SegmentControl.class);
    target.home_emptyText = Utils.findRequiredViewAsType(source, R.id.home_emptyText, "field 'home_emptyText'", LinearLayout.class);
    target.home_time = Utils.findRequiredViewAsType(source, R.id.home_time, "field 'home_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_title_refresh_rela, "method 'on_Click'");
    refreshRelaView = view;
    // The anonymous listener holds the fragment through target; both taps share on_Click, which
    // tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on_Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_back, "method 'on_Click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.on_Click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and nulling target first makes unbinding one-shot; the fields are cleared afterwards
    // so the fragment stops holding its views.
    AirHomeFagment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_title_refresh_image = null;
    target.home_SwipeRefreshLayout = null;
    target.home_recyclerView = null;
    target.home_title_text = null;
    target.home_TimeRange = null;
    target.home_emptyText = null;
    target.home_time = null;

    // Removing the listeners drops the views' references to the fragment.
    refreshRelaView.setOnClickListener(null);
    refreshRelaView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
