// Stand-in for the OpenVPN library, which no registry here serves: only the members the app
// calls. Its tunnel is a plain stand-in too (see core.OpenVPNService).
package de.blinkt.openvpn;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

public class OpenVpnApi {

    /** Starts OpenVPNService with the config; refuses a config that names no server. */
    public static void startVpn(Context context, String config, String userName, String password) throws RemoteException {
        if (OpenVPNService.remoteOf(config) == null) {
            throw new RemoteException("The VPN profile names no remote server");
        }
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.putExtra(OpenVPNService.EXTRA_CONFIG, config);
        context.startService(intent);
    }
}
