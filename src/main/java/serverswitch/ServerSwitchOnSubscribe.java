/*
 * The live splash's server check, run on the IO scheduler beside the device-id setup: the server
 * chosen in the app's settings (ServerConfig.applyStoredHost) is applied before the first request,
 * then it emits whether the test server is in use and completes.
 */
package serverswitch;

import com.galviza.audiolive.act.SplashActivity;

import app.gameconfig.ServerConfig;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ServerSwitchOnSubscribe implements ObservableOnSubscribe<Boolean> {
    public final SplashActivity activity;

    public ServerSwitchOnSubscribe(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        ServerConfig.applyStoredHost();
        emitter.onNext(ServerConfig.testMode);
        emitter.onComplete();
    }
}
