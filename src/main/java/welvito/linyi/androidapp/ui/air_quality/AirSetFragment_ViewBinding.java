/*
 * Connects AirSetFragment's three menu rows to its click handler and later disconnects them. The
 * constructor looks up each row in the given root view. It then attaches a debouncing listener
 * that passes the tapped view to onClick_MenuItme, which tells the rows apart by id. unbind
 * removes those listeners and drops every held reference.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welvito.linyi.androidapp.R;

public class AirSetFragment_ViewBinding implements Unbinder {
  private AirSetFragment target;

  private View menuItemAirDesView;
  private View menuItemSysDesView;
  private View menuItemAboutView;

  @UiThread
  public AirSetFragment_ViewBinding(final AirSetFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the description string is what that error
    // message names.
    view = Utils.findRequiredView(source, R.id.set_MenuItemAirDes, "method 'onClick_MenuItme'");
    menuItemAirDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_MenuItme(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_MenuItemSysDes, "method 'onClick_MenuItme'");
    menuItemSysDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_MenuItme(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_MenuItmeAbout, "method 'onClick_MenuItme'");
    menuItemAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_MenuItme(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    menuItemAirDesView.setOnClickListener(null);
    menuItemAirDesView = null;
    menuItemSysDesView.setOnClickListener(null);
    menuItemSysDesView = null;
    menuItemAboutView.setOnClickListener(null);
    menuItemAboutView = null;
  }
}
