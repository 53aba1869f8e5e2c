// Stand-in for the OpenVPN library's service (see OpenVpnApi). A plain stand-in of the tunnel: it
// needs a tunnel device and a VPN server, which this stand-in does not open. It takes the config's
// remote server and reports the states the app listens for, through the example.vpnextra.VPN_STATUS
// broadcast (extra status): LEVEL_START, then LEVEL_CONNECTED; stopVPN reports LEVEL_NOTCONNECTED.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class OpenVPNService extends Service implements OpenVPNManagement {

    public static final String START_SERVICE = "example.vpnextra.START_SERVICE";
    public static final String EXTRA_CONFIG = "example.vpnextra.CONFIG";
    static final String VPN_STATUS = "example.vpnextra.VPN_STATUS";

    private final IBinder binder = new LocalBinder();
    private String remote;

    public class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    /** The server of the config's first remote line, or null when it has none. */
    public static String remoteOf(String config) {
        for (String line : config.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words.length > 1 && words[0].equals("remote")) {
                return words[1];
            }
        }
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? binder : null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String config = intent == null ? null : intent.getStringExtra(EXTRA_CONFIG);
        String server = config == null ? null : remoteOf(config);
        if (server != null) {
            sendStatus("LEVEL_START");
            remote = server;
            sendStatus("LEVEL_CONNECTED");
        }
        return START_NOT_STICKY;
    }

    /** The running tunnel's management, or null when no tunnel is up. */
    public OpenVPNManagement getManagement() {
        return remote == null ? null : this;
    }

    @Override
    public void stopVPN(boolean replaceConnection) {
        remote = null;
        sendStatus("LEVEL_NOTCONNECTED");
        stopSelf();
    }

    private void sendStatus(String status) {
        sendBroadcast(new Intent(VPN_STATUS).putExtra("status", status));
    }
}
