/*
 * Runnable with two modes sharing an int, a payload and a holder whose types depend on the
 * constructor used. Mode 0 logs an error code and message, passes them to VuidManager's callback
 * if one is set, and toasts the message. Mode 1 tells a DRM listener that a session was acquired.
 * (A third mode, ExoPlayer's listener-set event delivery, went: nothing in the app builds it.)
 */
package app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import callback.SuccessListener;
import app.util3.Logger2;

public final class DrmEventTask implements Runnable {

    public final int index;

    public final Object payload;

    public final Object holder;

    public final int mode;

    /**
     * The fields change role with the constructor. index is the error code, the session state
     * passed on, or the flag to record. payload and holder carry the message and context, the
     * dispatcher and listener, or the listener set and event.
     */
    public DrmEventTask(int code, String error, Context context) {
        this.mode = 0;
        this.index = code;
        this.payload = error;
        this.holder = context;
    }

    public DrmEventTask(DrmSessionEventListener.EventDispatcher payload, DrmSessionEventListener holder, int index) {
        this.mode = 1;
        this.payload = payload;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void run() {
            switch( this.mode) {
            case 0:
                int code = this.index;
                String error = ((String)this.payload);
                Context context = ((Context)this.holder);

                Intrinsics.checkNotNullParameter(context, "$context");
                Logger2.error(code + " " + error);
                SuccessListener successCallback = VuidManager.successCallback;
                if (successCallback != null) {
                    successCallback.onError(code, error);
                }
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, error, 0).show());
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher priorEvent = ((DrmSessionEventListener.EventDispatcher)this.payload);
                DrmSessionEventListener transformer = ((DrmSessionEventListener)this.holder);
                int newState = this.index;

                Objects.requireNonNull(priorEvent);
                Objects.requireNonNull(transformer);

                // The dispatcher supplies the window index and media period id; the stored int is
                // passed through unchanged as the third argument.
                transformer.onDrmSessionAcquired(priorEvent.windowIndex, priorEvent.mediaPeriodId, newState);

                return;
        }
    }
}
