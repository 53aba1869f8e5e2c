/*
 * Routes taps on btnClose and btnSubs to SubsActivity's close and subs methods through debounced
 * listeners; it sets no fields on the target. The two looked-up views are held only so unbind,
 * which may run once, can detach their listeners.
 */
package quateto.quateto.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateto.quateto.R;

public class SubsActivity_ViewBinding implements Unbinder {

    private SubsActivity target;
    private View view2131230759;
    private View view2131230776;

    @UiThread
    public SubsActivity_ViewBinding(SubsActivity target) {
        // Uses the decor view as root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsActivity_ViewBinding(final SubsActivity target, View source) {
        this.target = target;

        View view;
        // A missing btnClose throws, with the method name in the message.
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'close'");
        view2131230759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubs, "method 'subs'");
        view2131230776 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.subs();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubsActivity target = this.target;
        // Clearing target first makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131230759.setOnClickListener(null);
        view2131230759 = null;
        view2131230776.setOnClickListener(null);
        view2131230776 = null;
    }
}
