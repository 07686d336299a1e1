/*
 * Runnable whose constructor chooses one of two actions. Kind 0 passes the timestamp and String
 * payload to PushReceiver.dispatchPayload. Kind 1 casts payload to d_2.a_2 and calls W on its b
 * with the context and timestamp.
 */
package app.push;

import android.content.Context;

import com.fentedex.news.fcm.PushReceiver;
import com.google.android.exoplayer2.video.d_2;

/** push thread task */
public final  class PushTask implements Runnable {

    /**
     * Set only by the constructors, to 0 or 1. Any non-zero value takes the default branch, where
     * a payload that is not a d_2.a_2 throws ClassCastException.
     */
    public final int kind;

    // task fields
    public final long timestamp;
    public final Object payload;
    public final Object context;

    @Override
    public final void run() {
        switch(kind){
            case 0:
                PushReceiver.dispatchPayload(timestamp, (String) payload);
                break;
            default:
                ((d_2.a_2) payload).b.W(context,timestamp);
                break;
        }
    }

    public PushTask(long publishedAt, String payload, Context ctx) {
        this.kind = 0;
        this.timestamp = publishedAt;
        this.payload = payload;
        this.context = ctx;
    }

    public PushTask(d_2.a_2 payload, Object context, long startTime) {
        this.kind = 1;
        this.payload = payload;
        this.context = context;
        this.timestamp = startTime;
    }

}
