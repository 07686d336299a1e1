/*
 * Stand-in for happy-dns's resolver contract (com.qiniu.android.dns, under the obfuscated name
 * the app's code uses): a resolver answers the addresses of a host name, as text.
 */
package com.qiniu.android.dns;

import java.io.IOException;

import app.util.StringWrapper;
import lookup.NetworkInfo;

public interface b_2 {
    /** The host's addresses (IPv4 or IPv6 text), or none. */
    String[] a(StringWrapper host, NetworkInfo network) throws IOException;
}
