/*
 * Upload progress listener whose callback does nothing.
 */
package app.lantaren.create;

import network.TransferProgressListener;

public final class NoOpProgressListener extends TransferProgressListener {
    @Override
    public void onProgress(long current, long total) {
    }
}
