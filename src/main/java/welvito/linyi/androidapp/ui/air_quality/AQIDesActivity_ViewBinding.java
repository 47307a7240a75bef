/*
 * Links AQIDesActivity's back_rl field to the RelativeLayout with id back_rl in the given view
 * tree, and clears that field on unbind.
 */
package welvito.linyi.androidapp.ui.air_quality;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welvito.linyi.androidapp.R;

public class AQIDesActivity_ViewBinding implements Unbinder {
  private AQIDesActivity activity;

  @UiThread
  public AQIDesActivity_ViewBinding(AQIDesActivity target, View source) {
    this.activity = target;

    // Views
    target.back_rl = Utils.findRequiredViewAsType(source, R.id.back_rl, "field 'back_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AQIDesActivity target = activity;
    // unbind works once; it nulls activity, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Views
    target.back_rl = null;
  }
}
