/*
 * The live splash's device-id step, subscribed on the main thread beside the server check: it
 * registers with DeviceIdManager and completes once an installation id is known, at once when one
 * is stored, else when the lookup thread or its 3-second timeout gives one. It emits true then.
 */
package deviceinit;

import com.galviza.audiolive.act.SplashActivity;

import deviceid.DeviceIdManager;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class InitDeviceIdOnSubscribe implements ObservableOnSubscribe<Boolean> {
    public final SplashActivity activity;

    public InitDeviceIdOnSubscribe(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        DeviceIdManager.INSTANCE.register(activity.getApplicationContext(), (observable, id) -> {
            emitter.onNext(Boolean.TRUE);
            emitter.onComplete();
        });
    }
}
