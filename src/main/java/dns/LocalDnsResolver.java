/*
 * Resolves a host through the system's own resolver (the device's configured DNS).
 */
package dns;

import android.content.Context;

import com.qiniu.android.dns.b_2;

import java.io.IOException;
import java.net.InetAddress;

import app.util.StringWrapper;
import lookup.NetworkInfo;

public final class LocalDnsResolver implements b_2 {
    public final Context context;

    public LocalDnsResolver(Context context) {
        this.context = context;
    }

    @Override
    public String[] a(StringWrapper host, NetworkInfo network) throws IOException {
        InetAddress[] addresses = InetAddress.getAllByName(host.value);
        String[] answers = new String[addresses.length];
        for (int i = 0; i < addresses.length; i++) {
            answers[i] = addresses[i].getHostAddress();
        }
        return answers;
    }
}
