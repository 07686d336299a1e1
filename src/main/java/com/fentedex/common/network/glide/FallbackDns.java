/*
 * Resolves host names for an OkHttp client by trying the platform resolver first. Only when that
 * throws UnknownHostException does it retry through a com.qiniu.android.dns.a_2 built from a
 * static resolver at a fixed address and a local resolver. That instance is created on the first
 * failure and reused for every later failure of the same FallbackDns. If the retry also fails, the
 * caller sees the original system exception.
 */
package com.fentedex.common.network.glide;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;

import dns.LocalDnsResolver;
import dns.StaticDnsResolver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import lookup.NetworkInfo;
import app.util.StringWrapper;

import okhttp3.Dns;

/**
 * Uses the system DNS first and falls back to custom resolvers when it fails.
 */
public class FallbackDns implements Dns {

    /**
     * Stays null until the first system lookup failure; being public, a caller may also set its
     * own instance before any lookup.
     */
    public com.qiniu.android.dns.a_2 dnsManager;

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        try {
            return Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException e) {
            if (this.dnsManager == null) {
                com.qiniu.android.dns.b_2[] resolvers = new com.qiniu.android.dns.b_2[] {
                        new StaticDnsResolver(InetAddress.getByName("8.8.8.8")),
                        new LocalDnsResolver(BaseApp.getAppContext2())
                };
                this.dnsManager = new com.qiniu.android.dns.a_2(NetworkInfo.normal, resolvers);
            }
            try {
                return this.dnsManager.a(new StringWrapper(hostname));
            }catch (IOException e2) {
                // Rethrows the system lookup's exception instead of the retry's IOException, so
                // callers only ever see the UnknownHostException that lookup declares.
                throw e;
            }
        }
    }
}
