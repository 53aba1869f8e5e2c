/*
 * Checks SubsActivity against billing states set per test through the BillingClient test hooks.
 * Opening with nothing owned rewrites the saved subscription flag to false, and an unpaid purchase
 * is cancelled with a toast. A paid purchase records the subscription without a toast. An owned
 * subscription found on open goes on to ConnectionActivity and finishes. Close opens the main
 * screen, or, when the intent has isBack, only finishes.
 */
package quateto.quateto.ui.activities;

import android.content.Intent;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quateto.quateto.ui.activities.IntroActivityTest.click;

@RunWith(RobolectricTestRunner.class)
public class SubsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestState.reset();
    }

    @Test
    public void unpaidOpenRecordsNoSubscriptionAndSubscribeIsCancelled() {
        // The flag is first set to true to show that the open check writes false when nothing is
        // owned.
        SharedPref.setSubscription(true);
        SubsActivity activity = Robolectric.buildActivity(SubsActivity.class).setup().get();
        assertFalse(SharedPref.isSubscription());
        assertFalse(activity.isFinishing());

        click(activity, R.id.btnSubs);
        // An unpaid purchase ends as cancelled, shown as the result name in a toast, and the flag
        // stays false.
        assertEquals("CANCELLED", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPref.isSubscription());
    }

    @Test
    public void paidWeeklyPurchaseRecordsSubscription() {
        // payForTest makes the next purchase of this sku succeed.
        BillingClient.payForTest("vpn_so_fast_weekly");
        SubsActivity activity = Robolectric.buildActivity(SubsActivity.class).setup().get();
        click(activity, R.id.btnSubs);
        assertTrue(SharedPref.isSubscription());
        // A successful purchase shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownedSubscriptionOnOpenGoesOnToMainScreen() {
        BillingClient.ownForTest("vpn_so_fast_weekly");
        SubsActivity activity = Robolectric.buildActivity(SubsActivity.class).setup().get();
        assertTrue(SharedPref.isSubscription());
        assertEquals(ConnectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeOpensMainScreenOrOnlyReturnsWhenBack() {
        SubsActivity activity = Robolectric.buildActivity(SubsActivity.class).setup().get();
        click(activity, R.id.btnClose);
        assertEquals(ConnectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // isBack marks an offer opened from the main screen, so Close just finishes back to it
        // instead of starting it again.
        Intent back = new Intent().putExtra("isBack", true);
        activity = Robolectric.buildActivity(SubsActivity.class, back).setup().get();
        click(activity, R.id.btnClose);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
