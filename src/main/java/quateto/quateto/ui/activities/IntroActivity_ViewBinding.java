/*
 * Fills IntroActivity's pager and tab fields from views under a root view and routes taps on
 * btnNext to its next method through a debounced listener. unbind can run once: it clears the
 * target, nulls the two fields and removes the button's listener.
 */
package quateto.quateto.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateto.quateto.R;

public class IntroActivity_ViewBinding implements Unbinder {

    private IntroActivity target;
    private View view2131230770;

    @UiThread
    public IntroActivity_ViewBinding(IntroActivity target) {
        // Searches the decor view, so setContentView must have run first or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntroActivity_ViewBinding(final IntroActivity target, View source) {
        this.target = target;

        View view;
        target.viewPagerIntro = Utils.findRequiredViewAsType(source, R.id.vpIntro, "field 'viewPagerIntro'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
        view2131230770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IntroActivity target = this.target;
        // A null target means unbind already ran; the second call throws instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerIntro = null;
        target.tabLayout = null;

        view2131230770.setOnClickListener(null);
        view2131230770 = null;
    }
}
