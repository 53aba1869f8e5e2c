package quateto.quateto;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.billingclient.api.BillingClient;

import de.blinkt.openvpn.core.OpenVPNService;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import quateto.quateto.helpers.SharedPref;

import static org.robolectric.Shadows.shadowOf;

/**
 * SharedPref keeps the preferences of the first test's application in a static field, so each test
 * starts by clearing them, and the billing stand-in goes back to unpaid. Android's part is the
 * test's: the VPN service is created here and handed to whoever binds it, as Android would.
 */
public final class TestState {

    public static OpenVPNService reset() throws Exception {
        Field prefs = SharedPref.class.getDeclaredField("mSharedPrefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(null)).edit().clear().commit();
        BillingClient.resetForTest();

        OpenVPNService service = Robolectric.buildService(OpenVPNService.class).create().get();
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), OpenVPNService.class).setAction(OpenVPNService.START_SERVICE);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class), service.onBind(bind));
        return service;
    }
}
