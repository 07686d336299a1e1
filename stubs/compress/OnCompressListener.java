/*
 * Stand-in for the chat image compressor (Luban): told on the main thread when one image's
 * compression starts, and then of the file to send or of the failure.
 */
package compress;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
