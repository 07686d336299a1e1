/*
 * Starts a Firebase Remote Config task chain on the fetch handler and ends it with a completion
 * listener built around this object. networkClient is the CachedDns that CallbackDispatcher's
 * kind-0 onComplete refreshes.
 */
package app.dispatch;

import com.fentedex.common.network.CachedDns;

import store.FetchContinuation;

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
            com.google.firebase.remoteconfig.internal.c_2 fetchHandler = com.google.firebase.remoteconfig.a_2.e().g;
            fetchHandler.f.b().continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, 3600L))
                    .onSuccessTask(androidx.constraintlayout.core.state.a_2.g)
                    .addOnCompleteListener(new androidx.core.view.a_2(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
