/*
 * An unchecked wrapper of a RemoteException, so that a failed call to another process can escape a
 * callback that may not throw checked exceptions.
 */
package remote;

public class RemoteCallException extends RuntimeException {

    public RemoteCallException(Throwable cause) {
        super(cause);
    }
}
