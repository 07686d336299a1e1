/*
 * Abstract callback that subclasses implement to receive transfer progress updates.
 */
package network;

/**
 * Receives progress as bytes done so far and total bytes.
 */
public abstract class TransferProgressListener {

    public abstract void onProgress(long writtenBytes, long totalBytes);
}
