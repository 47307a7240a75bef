/*
 * Connects SettingActivity's layout to its fields and click handler: the constructor looks up
 * version_tv and back_iv, and routes taps on the back button and the check-update, about and share
 * rows to target.click. unbind undoes all of it and may run only once.
 */
package welvito.linyi.androidapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welvito.linyi.androidapp.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingActivity target;

  /**
   * Kept here so unbind can detach listeners even from rows the activity holds no field for.
   */
  private View backIvView;
  private View checkUpdataLayoutView;
  private View aboutLayoutView;
  private View shareLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
    // findRequiredView throws if the layout lacks the id, naming the field and method in the
    // message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'click'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // Each anonymous listener captures target, so these views keep the activity reachable until
    // unbind clears them; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_checkUpdata_layout, "method 'click'");
    checkUpdataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_layout, "method 'click'");
    aboutLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_share_layout, "method 'click'");
    shareLayoutView = view;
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
    SettingActivity target = this.target;
    // Clearing target before touching the views makes a second call fail here instead of on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version_tv = null;
    target.back_iv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    checkUpdataLayoutView.setOnClickListener(null);
    checkUpdataLayoutView = null;
    aboutLayoutView.setOnClickListener(null);
    aboutLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
  }
}
