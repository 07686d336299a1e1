/*
 * The API client's resolver. Hosts with addresses in hostCache resolve to them; every other host
 * goes to the system resolver. At a cold start the remote config is fetched (RemoteConfigFetcher),
 * and refresh then loads the addresses listed under the remote value api_ips for the API domain
 * (as "ip;ip", on a background thread through TaskRunnable); an empty or unresolvable list clears
 * the cache.
 */
package com.fentedex.common.network;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.dispatch.RemoteConfigFetcher;
import app.util9.AppUtilHolder;
import okhttp3.Dns;
import task.TaskRunnable;

public class CachedDns implements Dns {
    public static final CachedDns INSTANCE = new CachedDns();
    public static final CachedDns instance = INSTANCE;

    public final Map<String, List<InetAddress>> hostCache = new ConcurrentHashMap<>();

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        List<InetAddress> cached = hostCache.get(hostname);
        return cached != null ? cached : Dns.SYSTEM.lookup(hostname);
    }

    public void handleColdStart() {
        new RemoteConfigFetcher(this).run();
    }

    public void refresh() {
        AppUtilHolder.postDaemon(new TaskRunnable(this, FirebaseRemoteConfig.getInstance().getString("api_ips")));
    }
}
