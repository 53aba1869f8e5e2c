/*
 * Connects the four period buttons of SubsAllActivity to its btnSubsWeek, btnSubsMonth,
 * btnSubs6Month and btnSubsYear methods, one debounced listener each, and sets no fields on the
 * target. Each button view is kept in its own field so unbind can remove the listener. unbind runs
 * once and throws if called again.
 */
package quateto.quateto.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateto.quateto.R;

public class SubsAllActivity_ViewBinding implements Unbinder {

    private SubsAllActivity target;
    /**
     * Each field pairs with one button: view2131230779 holds btnSubsWeek, view2131230778
     * btnSubsMonth, view2131230777 btnSubs6Month and view2131230780 btnSubsYear, as assigned in
     * the constructor.
     */
    private View view2131230779;
    private View view2131230778;
    private View view2131230777;
    private View view2131230780;

    @UiThread
    public SubsAllActivity_ViewBinding(SubsAllActivity target) {
        // Searches the decor view, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsAllActivity_ViewBinding(final SubsAllActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnSubsWeek, "method 'btnSubsWeek'");
        view2131230779 = view;
        // The debounce flag is shared by all these listeners, so two buttons tapped in quick
        // succession start at most one billing flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSubsWeek();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubsMonth, "method 'btnSubsMonth'");
        view2131230778 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSubsMonth();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubs6Month, "method 'btnSubs6Month'");
        view2131230777 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSubs6Month();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubsYear, "method 'btnSubsYear'");
        view2131230780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSubsYear();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubsAllActivity target = this.target;
        // A cleared target signals a second unbind, which fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131230779.setOnClickListener(null);
        view2131230779 = null;
        view2131230778.setOnClickListener(null);
        view2131230778 = null;
        view2131230777.setOnClickListener(null);
        view2131230777 = null;
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
    }
}
