/*
 * A call to a remote service failed: the RemoteException it threw, unchecked.
 */
package app.remote;

import android.os.RemoteException;

public class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
