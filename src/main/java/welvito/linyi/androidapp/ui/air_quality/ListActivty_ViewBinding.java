/*
 * Wires ListActivty's layout into twenty-three view fields and sends taps on seven of them, from
 * the back arrow to the time selector, to the activity's single click method. Views that are both
 * a field and a click target are looked up once, cast for the field and remembered privately for
 * unbind. unbind may run once: it nulls the target, then every field, then detaches the seven
 * listeners.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.flyco.tablayout.SegmentTabLayout;

import welvito.linyi.androidapp.R;
import welvito.linyi.androidapp.customview.AlwaysMarqueeTextView;
import welvito.linyi.androidapp.customview.PollutantNameTextView;

public class ListActivty_ViewBinding implements Unbinder {
  /**
   * The binding's only reference to the activity; unbind nulls it to mark the binding as spent.
   */
  private ListActivty target;

  /**
   * Private copies of the seven clickable views, needed because the matching activity fields are
   * nulled before the listeners are removed.
   */
  private View backIvView;
  private View listTitleTextView;
  private View listSoreWayView;
  private View listPollutTabLlView;
  private View listTitleTabCompareRateView;
  private View selectedCountyIvView;
  private View selectedTimeTvView;

  @UiThread
  public ListActivty_ViewBinding(final ListActivty target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'click'");
    // castView throws if the view is not an ImageView, so changing the layout's widget type needs
    // this line and the field changed together.
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The title text is clickable too and shares one click method with the back arrow; that method
    // receives the tapped view to tell them apart.
    view = Utils.findRequiredView(source, R.id.list_title_text, "field 'list_title_text' and method 'click'");
    target.list_title_text = Utils.castView(view, R.id.list_title_text, "field 'list_title_text'", TextView.class);
    listTitleTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // SegmentTabLayout and XTabLayout come from two different tab libraries, and each lookup
    // checks for its exact class.
    target.listTime_segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.listTime_segmentTabLayout, "field 'listTime_segmentTabLayout'", SegmentTabLayout.class);
    // PollutantNameTextView and, below, AlwaysMarqueeTextView are custom views, so the layout must
    // declare these classes for the type check to pass.
    target.list_title_tab = Utils.findRequiredViewAsType(source, R.id.list_title_tab, "field 'list_title_tab'", PollutantNameTextView.class);
    target.list_pollut_sort_icon = Utils.findRequiredViewAsType(source, R.id.list_pollut_sort_icon, "field 'list_pollut_sort_icon'", ImageView.class);
    target.list_compareRate_sort_icon = Utils.findRequiredViewAsType(source, R.id.list_compareRate_sort_icon, "field 'list_compareRate_sort_icon'", ImageView.class);
    target.list_title_tab_station = Utils.findRequiredViewAsType(source, R.id.list_title_tab_station, "field 'list_title_tab_station'", TextView.class);
    target.list_title_tab_Pollutant = Utils.findRequiredViewAsType(source, R.id.list_title_tab_Pollutant, "field 'list_title_tab_Pollutant'", TextView.class);
    // list_rv and refresh_layout only get fields here; this binding attaches nothing to them.
    target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.list_sore_way, "field 'list_sore_way' and method 'click'");
    target.list_sore_way = Utils.castView(view, R.id.list_sore_way, "field 'list_sore_way'", LinearLayout.class);
    listSoreWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // xTablayout gets no listener here; only the seven views looked up with a method name in the
    // message are clickable through this binding.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.list_sore_image_up = Utils.findRequiredViewAsType(source, R.id.list_sore_image_up, "field 'list_sore_image_up'", ImageView.class);
    target.list_sore_image_down = Utils.findRequiredViewAsType(source, R.id.list_sore_image_down, "field 'list_sore_image_down'", ImageView.class);
    // Here and for listTitleLl, tipsTv and titleParent the field name differs from the layout id
    // (bottom_rl, list_title_ll, tips_tv, titleParent_rl), so renaming either side means editing
    // the lookup and the unbind line together.
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
    target.updata_time_tv = Utils.findRequiredViewAsType(source, R.id.updata_time_tv, "field 'updata_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.list_pollut_tab_ll, "field 'list_pollut_tab_ll' and method 'click'");
    target.list_pollut_tab_ll = Utils.castView(view, R.id.list_pollut_tab_ll, "field 'list_pollut_tab_ll'", LinearLayout.class);
    listPollutTabLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_titleTab_CompareRate, "field 'list_titleTab_CompareRate' and method 'click'");
    target.list_titleTab_CompareRate = Utils.castView(view, R.id.list_titleTab_CompareRate, "field 'list_titleTab_CompareRate'", LinearLayout.class);
    listTitleTabCompareRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.listTitleLl = Utils.findRequiredViewAsType(source, R.id.list_title_ll, "field 'listTitleLl'", LinearLayout.class);
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", AlwaysMarqueeTextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.titleParent_rl, "field 'titleParent'", RelativeLayout.class);
    // Both selector controls at the end also feed click, so that method receives seven distinct
    // ids.
    view = Utils.findRequiredView(source, R.id.selected_county_iv, "field 'selected_county_iv' and method 'click'");
    target.selected_county_iv = Utils.castView(view, R.id.selected_county_iv, "field 'selected_county_iv'", ImageView.class);
    selectedCountyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_time_tv, "field 'selected_time_tv' and method 'click'");
    target.selected_time_tv = Utils.castView(view, R.id.selected_time_tv, "field 'selected_time_tv'", TextView.class);
    selectedTimeTvView = view;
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
    // A second unbind finds target already null and throws before any field or listener is
    // touched.
    ListActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so it must not use them after unbind.
    target.back_iv = null;
    target.list_title_text = null;
    target.listTime_segmentTabLayout = null;
    target.list_title_tab = null;
    target.list_pollut_sort_icon = null;
    target.list_compareRate_sort_icon = null;
    target.list_title_tab_station = null;
    target.list_title_tab_Pollutant = null;
    target.list_rv = null;
    target.refresh_layout = null;
    target.list_sore_way = null;
    target.xTablayout = null;
    target.list_sore_image_up = null;
    target.list_sore_image_down = null;
    target.bottomRl = null;
    target.updata_time_tv = null;
    target.list_pollut_tab_ll = null;
    target.list_titleTab_CompareRate = null;
    target.listTitleLl = null;
    target.tipsTv = null;
    target.titleParent = null;
    target.selected_county_iv = null;
    target.selected_time_tv = null;

    // Detaching each listener breaks the chain from the view back to the activity through the
    // captured target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    listTitleTextView.setOnClickListener(null);
    listTitleTextView = null;
    listSoreWayView.setOnClickListener(null);
    listSoreWayView = null;
    listPollutTabLlView.setOnClickListener(null);
    listPollutTabLlView = null;
    listTitleTabCompareRateView.setOnClickListener(null);
    listTitleTabCompareRateView = null;
    selectedCountyIvView.setOnClickListener(null);
    selectedCountyIvView = null;
    selectedTimeTvView.setOnClickListener(null);
    selectedTimeTvView = null;
  }
}
