/*
 * Download error with a fixed message for a download stopped by user interception.
 */
package app.download4;

public final class UserInterceptException extends DownloadException {
    @Override
    public String getMessage() {
        return "kl download user intercept exception";
    }
}
