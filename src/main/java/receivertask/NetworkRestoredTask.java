/*
 * Posted by the connectivity receiver's report job when the device is connected again: fetches
 * the remote config once more (FeedManager.initRemoteConfig), which a start without a network
 * could not load; the fetch keeps its own one-hour minimum interval.
 */
package receivertask;

import com.fentedex.news.receiver.ConnectReceiver;

import app.config3.FeedManager;

public final class NetworkRestoredTask implements Runnable {
    public final ConnectReceiver receiver;

    public NetworkRestoredTask(ConnectReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        FeedManager.initRemoteConfig();
    }
}
