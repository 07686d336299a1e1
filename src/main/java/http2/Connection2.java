/*
 * Closeable connection with an open check and a separate shutdown operation.
 */
package http2;

import java.io.Closeable;
import java.io.IOException;

public interface Connection2 extends Closeable {

    boolean isOpen();

    void shutdown() throws IOException;

    @Override
    void close() throws IOException;

}
