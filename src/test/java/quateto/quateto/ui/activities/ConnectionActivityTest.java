/*
 * Drives ConnectionActivity under Robolectric, with preferences and billing reset before each
 * test. The open helper builds a fresh, resumed activity, so a test that changes preferences opens
 * it again to see them. text and image read back a TextView's text or the drawable resource an
 * ImageView was set from, and settle plays the drawer's slide. The tests cover the saved credit
 * and server shown on open, the billing check on open, the drawer and its notification, the
 * drawer's menu intents, rewarded-ad credit, the server list, and the subscription-status
 * broadcast.
 */
package quateto.quateto.ui.activities;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import quateto.quateto.R;
import quateto.quateto.TestState;
import quateto.quateto.helpers.SharedPref;
import quateto.quateto.models.Country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quateto.quateto.ui.activities.IntroActivityTest.click;

@RunWith(RobolectricTestRunner.class)
public class ConnectionActivityTest {

    @Before
    public void setUp() throws Exception {
        // Preferences and billing are reset before each test, so no saved value carries over from
        // one test to the next.
        TestState.reset();
    }

    private static ConnectionActivity open() {
        // setup takes the activity through create, start and resume, so each call reads the
        // preferences as they are at that moment.
        return Robolectric.buildActivity(ConnectionActivity.class).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(Activity activity, int id) {
        // getCreatedFromResId gives the resource id behind the drawable, so tests can compare it
        // with R.drawable constants.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Runs the drawer's slide frame by frame, as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // 60 frames of 16 ms play about 960 ms of main-looper time. computeScroll moves the
        // drawer's scroller on each frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    @Test
    public void showsSavedCreditAndServerOrFreeVpn() {
        ConnectionActivity activity = open();
        // With cleared preferences the screen shows 0 credit and the free server with its logo and
        // checkbox.
        assertEquals("0", text(activity, R.id.tvCredit));
        assertEquals(activity.getString(R.string.free_vpn), text(activity, R.id.tvSelectedCountry));
        assertEquals(R.drawable.freelogo, image(activity, R.id.ivSelectedCountry));
        assertTrue(((CheckBox) activity.findViewById(R.id.cbFree)).isChecked());

        // Calling addCredit once shows "10" below, so each call adds 10.
        SharedPref.addCredit();
        SharedPref.setIsFree(false);
        SharedPref.setServerCountry(Country.CANADA);
        // The screen reads preferences when it opens, so it is built again after the values
        // change.
        activity = open();
        assertEquals("10", text(activity, R.id.tvCredit));
        assertEquals(activity.getString(R.string.canada), text(activity, R.id.tvSelectedCountry));
        assertEquals(R.drawable.canada_sunucu, image(activity, R.id.ivSelectedCountry));
        assertEquals(R.drawable.home_map_canada, image(activity, R.id.ivConnectionMap));
        assertTrue(((CheckBox) activity.findViewById(R.id.cbCanada)).isChecked());
    }

    @Test
    public void billingCheckOnOpenSetsSubscriptionFromOwnedSubscriptions() {
        SharedPref.setSubscription(true);
        // With nothing owned, the billing check on open overwrites a saved true with false.
        open();
        assertFalse(SharedPref.isSubscription());

        // The weekly sku is marked as owned, so the next open sets the flag to true.
        BillingClient.ownForTest("vpn_so_fast_weekly");
        open();
        assertTrue(SharedPref.isSubscription());
    }

    @Test
    public void leftSideButtonOpensDrawerAndNotifiesAndBackClosesItFirst() {
        ConnectionActivity activity = open();
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        click(activity, R.id.btnLeftSide);
        // The drawer opens by sliding, and isDrawerOpen is only true once the slide has finished.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Opening the drawer also posts exactly one notification.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // The first back press only closes the open drawer and keeps the activity. The second one
        // finishes it.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerItemsStartTheirIntentsAndContactWithoutMailDoesNotCrash() {
        ConnectionActivity activity = open();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // With checkActivities on, starting an intent that no activity resolves throws. The
        // contact item must handle that, since no mail app is installed, so nothing is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        navigation.getMenu().performIdentifierAction(R.id.btnContact, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Checking is switched off again so the later intents are recorded whether or not anything
        // resolves them.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        navigation.getMenu().performIdentifierAction(R.id.btnSubs, 0);
        assertEquals(SubsAllActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        navigation.getMenu().performIdentifierAction(R.id.btnShare, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and its text carries a store
        // link ending in the package id.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=quateto.quateto"));
        navigation.getMenu().performIdentifierAction(R.id.btnPrivacyPolicy, 0);
        // Privacy policy, terms of service and contact each open their fixed link by its data
        // string.
        assertEquals("http://company.example/terms/privacy.html", shadowOf(activity).getNextStartedActivity().getDataString());
        navigation.getMenu().performIdentifierAction(R.id.btnTermOfService, 0);
        assertEquals("http://company.example/terms/termofuse.html", shadowOf(activity).getNextStartedActivity().getDataString());
        navigation.getMenu().performIdentifierAction(R.id.btnContact, 0);
        assertEquals("mailto:support@company.example", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rewardedAdAddsTenCreditsAndToastsWhenNoneIsReady() {
        ConnectionActivity activity = open();
        click(activity, R.id.btnPlayAdd);
        // Before any ad has loaded, the button shows the failure toast and adds no credit.
        assertEquals("Üzgünüz, reklam yüklenemedi :(", ShadowToast.getTextOfLatestToast());

        // A second of looper time lets an ad load; the next click then adds 10 credits to the
        // screen and the preferences.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, R.id.btnPlayAdd);
        assertEquals("10", text(activity, R.id.tvCredit));
        assertEquals(10, SharedPref.getCredit());

        // The toast record is reset so the next assertion sees a new toast, not the old one.
        ShadowToast.reset();
        click(activity, R.id.btnPlayAdd);
        // Each ad is used once, so a new load is needed before the second reward brings the credit
        // to 20.
        assertEquals("Üzgünüz, reklam yüklenemedi :(", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(activity, R.id.btnPlayAdd);
        assertEquals("20", text(activity, R.id.tvCredit));
    }

    @Test
    public void serverListSavesAndShowsTheRowAndClosingConnectsOrOpensOffer() {
        ConnectionActivity activity = open();
        // The server button shows the country panel lytCountry.
        click(activity, R.id.btnSelectCountry);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lytCountry).getVisibility());

        // Choosing a paid country saves it, clears the free flag and updates the name, flag image,
        // map and the one checked box.
        click(activity, R.id.btnGermany);
        assertEquals(Country.GERMANY.name(), SharedPref.getServerCountry());
        assertFalse(SharedPref.getIsFree());
        assertEquals(activity.getString(R.string.germany), text(activity, R.id.tvSelectedCountry));
        assertEquals(R.drawable.germany_sunucu, image(activity, R.id.ivSelectedCountry));
        assertEquals(R.drawable.home_map_germany, image(activity, R.id.ivConnectionMap));
        assertChecked(activity, R.id.cbGermany);

        // Closing the panel takes a delay, hence the second of idling. With a paid server and no
        // subscription, it opens SubsActivity with isBack true.
        click(activity, R.id.btnCloseCountry);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.findViewById(R.id.lytCountry).getVisibility());
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubsActivity.class.getName(), offer.getComponent().getClassName());
        assertTrue(offer.getBooleanExtra("isBack", false));

        click(activity, R.id.btnSelectCountry);
        click(activity, R.id.btnFree);
        assertTrue(SharedPref.getIsFree());
        assertEquals(activity.getString(R.string.free_vpn), text(activity, R.id.tvSelectedCountry));
        assertEquals(R.drawable.freelogo, image(activity, R.id.ivSelectedCountry));
        assertChecked(activity, R.id.cbFree);
        // Earlier started services are cleared, so the next one read comes from this close.
        shadowOf(activity).clearStartedServices();
        click(activity, R.id.btnCloseCountry);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the free server selected, closing starts the VPN service with a config string.
        assertNotNull(shadowOf(activity).getNextStartedService().getStringExtra(OpenVPNService.EXTRA_CONFIG));
    }

    private static void assertChecked(Activity activity, int checkBoxId) {
        // Goes through all eight server checkboxes and requires that only the given one is
        // checked.
        int[] boxes = {R.id.cbFree, R.id.cbUnitedStates, R.id.cbEngland, R.id.cbNetherlands, R.id.cbCanada, R.id.cbGermany, R.id.cbIndia, R.id.cbSingapore};
        for (int box : boxes) {
            assertEquals(box == checkBoxId, ((CheckBox) activity.findViewById(box)).isChecked());
        }
    }

    @Test
    public void subscriptionStatusFalseShowsBannerAndRefreshesCredit() {
        ConnectionActivity activity = open();
        SharedPref.addCredit();
        // The status broadcast with false shows the error banner and re-reads the credit added
        // after opening, giving "10"; idle delivers it.
        activity.sendBroadcast(new Intent("example.vpnextra.SUBS_STATUS").putExtra("status", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lytError).getVisibility());
        assertEquals("10", text(activity, R.id.tvCredit));
        // The banner hides again within five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, activity.findViewById(R.id.lytError).getVisibility());
    }
}
