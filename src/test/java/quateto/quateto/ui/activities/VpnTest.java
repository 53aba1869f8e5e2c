/*
 * Drives the VPN flow through ConnectionActivity and the OpenVPNService that TestState.reset
 * creates and binds. connect clicks Connect and returns the config the started service intent
 * carries. runService hands that config to onStartCommand on the bound service, then idles so the
 * service's status updates reach the screen. The tests cover the free-server configs, paid
 * countries needing a subscription, status broadcasts driving the screen and the saved connect
 * flag, and resume and disconnect reading the bound service.
 */
package quateto.quateto.ui.activities;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import quateto.quateto.R;
import quateto.quateto.TestState;
import quateto.quateto.helpers.SharedPref;
import quateto.quateto.models.Country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quateto.quateto.ui.activities.IntroActivityTest.click;

@RunWith(RobolectricTestRunner.class)
public class VpnTest {

    private OpenVPNService service;

    @Before
    public void setUp() throws Exception {
        // The service kept here is the same object the activity binds to, so runService drives
        // what the screen watches.
        service = TestState.reset();
    }

    /** Clicks Connect and returns the config that the VPN service was started with. */
    private String connect(ConnectionActivity activity) {
        // Earlier started services are cleared, so the next one read comes from this click.
        shadowOf(activity).clearStartedServices();
        click(activity, R.id.btnConnect);
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(OpenVPNService.class.getName(), started.getComponent().getClassName());
        // remoteOf in the tests reads the remote host out of this config text.
        return started.getStringExtra(OpenVPNService.EXTRA_CONFIG);
    }

    /** Runs the started service as Android would, on the service the activity is bound to. */
    private void runService(String config) {
        // The start id is 1 and no flags are set; idle then delivers the status updates the
        // service posts.
        service.onStartCommand(new Intent().putExtra(OpenVPNService.EXTRA_CONFIG, config), 0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String feedback(ConnectionActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvConnectionFeedback)).getText().toString();
    }

    @Test
    public void connectOnFreeServerStartsOneOfTheFreeConfigs() {
        ConnectionActivity activity = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        String remote = OpenVPNService.remoteOf(connect(activity));
        // The remote is the failure message, so an unexpected host shows in the result.
        assertTrue(remote, Arrays.asList("free1.vpn.company.example", "free2.vpn.company.example",
                "free3.vpn.company.example").contains(remote));
    }

    @Test
    public void subscribedUserConnectsWithTheCountrysConfigAndOthersGetTheOffer() {
        SharedPref.setIsFree(false);
        SharedPref.setServerCountry(Country.INDIA);
        ConnectionActivity activity = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        shadowOf(activity).clearStartedServices();
        // A paid country without a subscription opens the offer with isBack and starts no service.
        click(activity, R.id.btnConnect);
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubsActivity.class.getName(), offer.getComponent().getClassName());
        assertTrue(offer.getBooleanExtra("isBack", false));
        assertNull(shadowOf(activity).getNextStartedService());

        // Owning the weekly sku makes the next open record the subscription, so Connect starts the
        // India config.
        BillingClient.ownForTest("vpn_so_fast_weekly");
        activity = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        assertEquals("68183.vpn.company.example", OpenVPNService.remoteOf(connect(activity)));
    }

    @Test
    public void statusBroadcastsDriveTheScreenAndTheSavedFlag() {
        ConnectionActivity activity = Robolectric.buildActivity(ConnectionActivity.class).setup().get();
        View connect = activity.findViewById(R.id.btnConnect);
        View disconnect = activity.findViewById(R.id.btnDisconnect);
        ImageView dot = activity.findViewById(R.id.ivConnectionFeedback);

        // LEVEL_START shows "connecting" and the progress bar.
        activity.sendBroadcast(new Intent("example.vpnextra.VPN_STATUS").putExtra("status", "LEVEL_START"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.connecting), feedback(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pbConnecting).getVisibility());

        // Once the service runs, the screen shows it as connected: Disconnect replaces Connect,
        // progress hides, the dot turns green and the saved connect flag is true.
        runService(connect(activity));
        assertEquals(activity.getString(R.string.connected), feedback(activity));
        assertEquals(View.VISIBLE, disconnect.getVisibility());
        assertEquals(View.INVISIBLE, connect.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pbConnecting).getVisibility());
        assertEquals(R.drawable.green_dot, shadowOf(dot.getDrawable()).getCreatedFromResId());
        assertTrue(SharedPref.getIsConnect());

        // LEVEL_VPNPAUSED shows "paused", turns the dot red and clears the saved flag.
        activity.sendBroadcast(new Intent("example.vpnextra.VPN_STATUS").putExtra("status", "LEVEL_VPNPAUSED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.paused), feedback(activity));
        assertEquals(R.drawable.red_dot, shadowOf(dot.getDrawable()).getCreatedFromResId());
        assertFalse(SharedPref.getIsConnect());
    }

    @Test
    public void resumeShowsTheBoundServicesStateAndDisconnectTakesTheTunnelDown() {
        ActivityController<ConnectionActivity> controller = Robolectric.buildActivity(ConnectionActivity.class).setup();
        ConnectionActivity activity = controller.get();
        runService(connect(activity));
        // After pause and resume the screen reads the state again from the bound service;
        // getManagement is non-null while the tunnel is up.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.connected), feedback(activity));
        assertNotNull(service.getManagement());

        // Disconnect takes the tunnel down, so getManagement is null, Connect shows again and the
        // flag is cleared.
        click(activity, R.id.btnDisconnect);
        assertNull(service.getManagement());
        assertEquals(activity.getString(R.string.disconnected), feedback(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnConnect).getVisibility());
        assertFalse(SharedPref.getIsConnect());

        // A later resume still reads disconnected from the service.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.disconnected), feedback(activity));
    }
}
