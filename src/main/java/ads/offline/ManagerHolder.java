/*
 * The ad SDK's background thread for its store and config tasks (a stand-in zone: ads are not
 * rebuilt).
 */
package ads.offline;

import android.os.Handler;
import android.os.HandlerThread;

public final class ManagerHolder {
    public final Handler handler;

    private ManagerHolder() {
        HandlerThread thread = new HandlerThread("ad-offline");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static final class InstanceHolder {
        public static final ManagerHolder INSTANCE = new ManagerHolder();

        private InstanceHolder() {
        }
    }
}
