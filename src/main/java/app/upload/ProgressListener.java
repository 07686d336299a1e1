/*
 * Told how far an upload has come: bytes sent so far of the total.
 */
package app.upload;

public abstract class ProgressListener {

    protected ProgressListener() {
    }

    /** For the Kotlin lambdas that extend it with their arity. */
    protected ProgressListener(int arity) {
    }

    public abstract void onProgress(long total, long current);
}
