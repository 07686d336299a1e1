/*
 * Told how far a job has come, as a fraction from 0 to 1.
 */
package upload;

public interface ProgressListener {
    void onProgress(float progress);
}
