/*
 * Links StationListActvitiy's back area and refresh layout to views in its layout and sends back
 * clicks to click; unbind clears these links. The back area is looked up once and used both as a
 * field and as the click source.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welvito.linyi.androidapp.R;

public class StationListActvitiy_ViewBinding implements Unbinder {
  private StationListActvitiy target;

  /**
   * Kept so unbind can remove the back-click listener.
   */
  private View backClickView;

  @UiThread
  public StationListActvitiy_ViewBinding(final StationListActvitiy target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a lookup failure reports both uses
    // of the id.
    view = Utils.findRequiredView(source, R.id.title_back_rl, "field 'title_back_rl' and method 'click'");
    target.title_back_rl = Utils.castView(view, R.id.title_back_rl, "field 'title_back_rl'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationListActvitiy target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_back_rl = null;
    target.refresh_layout = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
