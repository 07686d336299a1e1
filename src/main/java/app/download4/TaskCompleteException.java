/*
 * Download error with a fixed message for a task that has already completed.
 */
package app.download4;

public final class TaskCompleteException extends DownloadException {
    @Override
    public String getMessage() {
        return "Error download , task has complete";
    }
}
