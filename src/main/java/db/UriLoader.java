/*
 * Loads what a content address points to; a Task is one load, posted to run later with its
 * address, and marked as no longer waiting when it starts.
 */
package db;

import android.net.Uri;

public final class UriLoader {
    private UriLoader() {
    }

    public abstract static class Task {
        public volatile boolean loading;

        public abstract void load(Uri uri);
    }
}
