// Stand-in for the OpenVPN library (see OpenVpnApi): what the app calls on a running tunnel.
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {
    void stopVPN(boolean replaceConnection);
}
