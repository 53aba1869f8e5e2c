/*
 * Wires ConnectionActivity's annotated view fields and click handlers to views found under a root
 * view, and undoes that wiring in unbind. The constructor fills the target's fields directly. It
 * attaches a debounced listener to each clickable view that forwards to a target method, and keeps
 * those views in its own fields so unbind can detach them later. Construction must happen after
 * the activity's layout is set, since each lookup is required and fails when the id is absent.
 * unbind may run once; it clears the target reference first so a second call throws.
 */
package quateto.quateto.ui.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import quateto.quateto.R;

public class ConnectionActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ConnectionActivity target;
    /**
     * Each of these holds a view that received a click listener, kept only so unbind can remove
     * that listener; views bound just as fields need no slot here.
     */
    private View view2131230761;
    private View view2131230763;
    private View view2131230768;
    private View view2131230771;
    private View view2131230773;
    private View view2131230760;

    @UiThread
    public ConnectionActivity_ViewBinding(ConnectionActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConnectionActivity_ViewBinding(final ConnectionActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the btnConnect field and the connect handler; the description
        // string is what the error message names if the id is missing.
        view = Utils.findRequiredView(source, R.id.btnConnect, "field 'btnConnect' and method 'connect'");
        target.btnConnect = Utils.castView(view, R.id.btnConnect, "field 'btnConnect'", ImageView.class);
        view2131230761 = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables only once a posted task runs, so two quick taps, even on different buttons
        // here, run at most one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.connect();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDisconnect, "field 'btnDisconnect' and method 'disconnect'");
        target.btnDisconnect = Utils.castView(view, R.id.btnDisconnect, "field 'btnDisconnect'", TextView.class);
        view2131230763 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disconnect();
            }
        });
        target.ivConnectionMap = Utils.findRequiredViewAsType(source, R.id.ivConnectionMap, "field 'ivConnectionMap'", ImageView.class);
        target.tvConnectionFeedback = Utils.findRequiredViewAsType(source, R.id.tvConnectionFeedback, "field 'tvConnectionFeedback'", TextView.class);
        target.ivConnectionFeedback = Utils.findRequiredViewAsType(source, R.id.ivConnectionFeedback, "field 'ivConnectionFeedback'", ImageView.class);
        target.pbConnecting = Utils.findRequiredViewAsType(source, R.id.pbConnecting, "field 'pbConnecting'", ProgressBar.class);
        target.lytError = Utils.findRequiredViewAsType(source, R.id.lytError, "field 'lytError'", LinearLayout.class);
        target.ivSelectedCountry = Utils.findRequiredViewAsType(source, R.id.ivSelectedCountry, "field 'ivSelectedCountry'", ImageView.class);
        target.tvSelectedCountry = Utils.findRequiredViewAsType(source, R.id.tvSelectedCountry, "field 'tvSelectedCountry'", TextView.class);
        target.lytCountry = Utils.findRequiredViewAsType(source, R.id.lytCountry, "field 'lytCountry'", LinearLayout.class);
        target.lytCountryList = Utils.findRequiredViewAsType(source, R.id.lytCountryList, "field 'lytCountryList'", LinearLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tvCredit, "field 'tvCredit'", TextView.class);
        // btnLeftSide has no field on the target; it is only looked up to attach btnProfile, and
        // the local copy below is what unbind uses.
        view = Utils.findRequiredView(source, R.id.btnLeftSide, "method 'btnProfile'");
        view2131230768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPlayAdd, "method 'playAdd'");
        view2131230771 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSelectCountry, "method 'selectCountry'");
        view2131230773 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCountry();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCloseCountry, "method 'closeCountryList'");
        view2131230760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeCountryList();
            }
        });
        // Order fixes the list indices: cbFree is 0 and the country boxes follow Country's
        // declaration order one place later, so cbUnitedStates is at 1 while UNITED_STATES has
        // ordinal 0.
        target.checkBoxes = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.cbFree, "field 'checkBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cbUnitedStates, "field 'checkBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cbEngland, "field 'checkBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cbNetherlands, "field 'checkBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cbCanada, "field 'checkBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cbGermany, "field 'checkBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cbIndia, "field 'checkBoxes'", CheckBox.class),
                Utils.findRequiredViewAsType(source, R.id.cbSingapore, "field 'checkBoxes'", CheckBox.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        ConnectionActivity target = this.target;
        // Guards against a repeated unbind; the reference is cleared before any other work so the
        // check trips on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields drops its references to the views; handlers that still read
        // them after this would see null.
        target.btnConnect = null;
        target.btnDisconnect = null;
        target.ivConnectionMap = null;
        target.tvConnectionFeedback = null;
        target.ivConnectionFeedback = null;
        target.pbConnecting = null;
        target.lytError = null;
        target.ivSelectedCountry = null;
        target.tvSelectedCountry = null;
        target.lytCountry = null;
        target.lytCountryList = null;
        target.mNavigationView = null;
        target.mDrawerLayout = null;
        target.tvCredit = null;
        target.checkBoxes = null;

        // Listeners are removed as well as the references so a tap arriving after unbind cannot
        // call into the released activity.
        view2131230761.setOnClickListener(null);
        view2131230761 = null;
        view2131230763.setOnClickListener(null);
        view2131230763 = null;
        view2131230768.setOnClickListener(null);
        view2131230768 = null;
        view2131230771.setOnClickListener(null);
        view2131230771 = null;
        view2131230773.setOnClickListener(null);
        view2131230773 = null;
        view2131230760.setOnClickListener(null);
        view2131230760 = null;
    }
}
