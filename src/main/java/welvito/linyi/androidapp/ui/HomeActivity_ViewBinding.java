/*
 * Links HomeActivity's home_RV field to the RecyclerView with id home_RV inside the given view
 * tree, and clears that field on unbind.
 */
package welvito.linyi.androidapp.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welvito.linyi.androidapp.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity activity;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.activity = target;

    // Views
    target.home_RV = Utils.findRequiredViewAsType(source, R.id.home_RV, "field 'home_RV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = activity;
    // unbind works once; it nulls activity, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // Views
    target.home_RV = null;
  }
}
