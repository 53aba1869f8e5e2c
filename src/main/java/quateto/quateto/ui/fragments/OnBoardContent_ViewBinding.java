/*
 * Connects OnBoardContent to its inflated view. The constructor looks up three views by id and
 * assigns them to the fragment's fields, and unbind clears those fields again, so unbind works
 * once per binding.
 */
package quateto.quateto.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import quateto.quateto.R;

public class OnBoardContent_ViewBinding implements Unbinder {
  private OnBoardContent target;

  @UiThread
  public OnBoardContent_ViewBinding(OnBoardContent target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has the wrong type.
    target.ivOnboard = Utils.findRequiredViewAsType(source, R.id.ivOnboard, "field 'ivOnboard'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnBoardContent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call hit the exception above.
    this.target = null;

    target.ivOnboard = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
