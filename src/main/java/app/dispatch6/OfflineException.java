/*
 * A failed load answered from the offline cache instead: it keeps the original error and how
 * many cached items were handed out in its place.
 */
package app.dispatch6;

public class OfflineException extends Exception {
    public final Throwable originalError;
    public final int cachedCount;

    public OfflineException(Throwable originalError, int cachedCount) {
        super(originalError);
        this.originalError = originalError;
        this.cachedCount = cachedCount;
    }
}
