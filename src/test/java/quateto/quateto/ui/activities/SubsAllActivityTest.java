/*
 * Checks SubsAllActivity's four plan buttons: each one, with its sku paid, records the
 * subscription, and an unpaid plan is cancelled with a toast.
 */
package quateto.quateto.ui.activities;

import com.android.billingclient.api.BillingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import quateto.quateto.R;
import quateto.quateto.TestState;
import quateto.quateto.helpers.SharedPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static quateto.quateto.ui.activities.IntroActivityTest.click;

@RunWith(RobolectricTestRunner.class)
public class SubsAllActivityTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void eachPlanButtonBuysItsOwnSku() {
        // The buttons and skus are paired by index: week, month, six months, year.
        int[] buttons = {R.id.btnSubsWeek, R.id.btnSubsMonth, R.id.btnSubs6Month, R.id.btnSubsYear};
        String[] skus = {"vpn_so_fast_weekly", "vpn_so_fast_monthly", "vpn_so_fast_6_monthly", "vpn_so_fast_yearly"};
        for (int i = 0; i < buttons.length; i++) {
            // Each round sets the flag to true and opens a new activity, whose open check must
            // clear it, so only the purchase can set it again.
            SharedPref.setSubscription(true);
            SubsAllActivity activity = Robolectric.buildActivity(SubsAllActivity.class).setup().get();
            assertFalse(SharedPref.isSubscription());

            BillingClient.payForTest(skus[i]);
            click(activity, buttons[i]);
            // The sku is the failure message, so a failing round names its plan.
            assertTrue(skus[i], SharedPref.isSubscription());
        }
    }

    @Test
    public void unpaidPlanIsCancelled() {
        SubsAllActivity activity = Robolectric.buildActivity(SubsAllActivity.class).setup().get();
        click(activity, R.id.btnSubsYear);
        assertEquals("CANCELLED", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPref.isSubscription());
    }
}
