/*
 * Finds the device's local IP address by connecting a UDP socket to a fixed remote address and
 * reading which local address the system bound to it. The result is cached in a static field, and
 * refreshLocalIp reports whether it changed.
 */
package app.util;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class LocalIpHelper {

    /**
     * Last address accepted by refreshLocalIp; it starts empty, so a failed fetch, which also
     * yields "", counts as unchanged.
     */
    public static String localIp = "";

    public static String fetchLocalIp() {
        String address = "";
        DatagramSocket socket = null;
        try {
            // Connecting a UDP socket sends nothing; it only picks the local interface for the route.
            socket = new DatagramSocket();
            socket.connect(InetAddress.getByName("114.114.114.114"), 53);
            address = socket.getLocalAddress().getHostAddress();
        } catch (IOException e) {
            // On any failure address stays empty, so callers get "" rather than an exception.
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return address;
    }

    public static synchronized boolean refreshLocalIp() {
        String address = fetchLocalIp();
        if (address.equals(localIp)) {
            return false;
        } else {
            localIp = address;
            return true;
        }
    }
}
