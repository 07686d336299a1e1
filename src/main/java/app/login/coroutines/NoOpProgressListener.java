/*
 * Implements the progress callback with an empty body, so every update is discarded.
 */
package app.login.coroutines;

import app.upload.ProgressListener;

public final class NoOpProgressListener extends ProgressListener {

    @Override
    public void onProgress(long done, long total) {
    }
}
