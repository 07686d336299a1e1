/*
 * Another name that the code gives the unchecked RemoteException wrapper (see RemoteCallException).
 */
package remote;

public class RemoteFailureException extends RemoteCallException {

    public RemoteFailureException(Throwable cause) {
        super(cause);
    }
}
