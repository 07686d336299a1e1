/*
 * Stand-in for happy-dns's DNS manager (com.qiniu.android.dns, under the obfuscated name the
 * app's code uses): it asks its resolvers in turn and answers the first non-empty result.
 */
package com.qiniu.android.dns;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import app.util.StringWrapper;
import lookup.NetworkInfo;

public class a_2 {
    private final NetworkInfo network;
    private final b_2[] resolvers;

    public a_2(NetworkInfo network, b_2[] resolvers) {
        this.network = network;
        this.resolvers = resolvers.clone();
    }

    public List<InetAddress> a(StringWrapper host) throws IOException {
        IOException last = null;
        for (b_2 resolver : resolvers) {
            try {
                String[] answers = resolver.a(host, network);
                if (answers != null && answers.length > 0) {
                    List<InetAddress> addresses = new ArrayList<>();
                    for (String answer : answers) {
                        addresses.add(InetAddress.getByName(answer));
                    }
                    return addresses;
                }
            } catch (IOException e) {
                last = e;
            }
        }
        throw last != null ? last : new UnknownHostException(host.value);
    }
}
