/*
 * Starts a Firebase Remote Config fetch and ends it with a completion listener built around this
 * object. networkClient is the CachedDns that CallbackDispatcher's
 * kind-0 onComplete refreshes.
 */
package app.dispatch;

import com.fentedex.common.network.CachedDns;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfigFetcher implements Runnable {

    public final CachedDns networkClient;

    public RemoteConfigFetcher(CachedDns networkClient) {
        this.networkClient = networkClient;
    }

    @Override
    public void run() {
        // Only exceptions thrown while building the chain land here; task failures arrive later
        // through the chain's listeners.
        try {
            // A fetch that may reuse values cached within the last hour (3600 s); its end, either
            // way, refreshes the DNS cache through CallbackDispatcher's kind 0.
            FirebaseRemoteConfig.getInstance().fetch(3600L)
                    .addOnCompleteListener(new CallbackDispatcher(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
