/*
 * The error consumer of the post screens' permission requests: a failed request is only logged,
 * and the picker simply doesn't open.
 */
package app.media;

import android.util.Log;

import io.reactivex.functions.Consumer;

public final class MediaErrorHandlers {
    public static final Consumer<Throwable> ON_ERROR = error -> Log.w("MediaErrorHandlers", "permission request failed", error);

    private MediaErrorHandlers() {
    }
}
