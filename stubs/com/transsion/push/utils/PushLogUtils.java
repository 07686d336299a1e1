/*
 * Stand-in for the Transsion push SDK (com.transsion.push), which no registry serves; the push
 * service is not rebuilt: its log.
 */
package com.transsion.push.utils;

import android.util.Log;

public final class PushLogUtils {
    public static final Logger LOG = new Logger();

    private PushLogUtils() {
    }

    public static final class Logger {
        /** Logs a message. */
        public void a(String message) {
            Log.d("TPush", message);
        }

        /** Logs an error or a message about one. */
        public void b(Object error) {
            if (error instanceof Throwable) {
                Log.w("TPush", (Throwable) error);
            } else {
                Log.w("TPush", String.valueOf(error));
            }
        }
    }
}
