/*
 * Binds the application context to AudioPlayerService and shares the resulting PlayerControl
 * through a process-wide singleton. connect either reports a control already held at once, or
 * starts a bind whose connection stores the control and fires a single callback. disconnect
 * releases the control and unbinds, clearing the state so the next connect binds again. Both first
 * pass Assertions.checkState whether they run on the main looper's thread.
 */
package app.loader;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.fentedex.news.listening.service.AudioPlayerService;

import app.listening2.CountHolder;
import app.listening2.PlayerControl;
import app.util9.EventBus;
import com.google.android.exoplayer2.util.Assertions;

public class PlayerServiceConnector {

    public interface ConnectionCallback {
        void onConnected(@NonNull PlayerControl service);
    }

    public static volatile PlayerServiceConnector instance;

    public static PlayerServiceConnector getInstance() {
        if (instance == null) {
            synchronized (PlayerServiceConnector.class) {
                if (instance == null) {
                    instance = new PlayerServiceConnector();
                }
            }
        }
        return instance;
    }

    public volatile PlayerControl service;
    public volatile boolean connected;
    public boolean bound;
    public ServiceConnection connection;

    public class PlayerServiceConnection implements ServiceConnection {

        public ConnectionCallback callback;

        public PlayerServiceConnection(ConnectionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast directly to PlayerControl, so the service's binder must implement
            // it; a CountHolder(2) event is then published on the event bus.
            PlayerServiceConnector.this.service = (PlayerControl) service;
            EventBus.Holder.INSTANCE.subject.onNext(new CountHolder(2));
            if (callback != null) {
                callback.onConnected(PlayerServiceConnector.this.service);
                // Cleared after one use, so a later reconnect through the same connection doesn't
                // call the caller again.
                callback = null;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    public synchronized void connect(ConnectionCallback callback) {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        if (service != null) {
            callback.onConnected(service);
            return;
        }
        // While a bind is pending this callback is not stored; only the callback given to the
        // pending bind is called.
        if (bound) {
            return;
        }
        connection = new PlayerServiceConnection(callback);
        // bound records whether bindService accepted the request; if it returned false, the next
        // connect tries again.
        bound = BaseApp.getAppContext2().bindService(new Intent(BaseApp.getAppContext2(), AudioPlayerService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public synchronized void disconnect() {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper());
        // Returns without effect when nothing is connected, or when the control came without an
        // accepted bind.
        if (service == null || !bound) {
            return;
        }
        service.release();
        BaseApp.getAppContext2().unbindService(connection);
        bound = false;
        service = null;
    }
}
