/*
 * Server side of an HTTP connection. It reads a request head and, separately, the entity of an
 * entity-enclosing request. It sends the response header and the response entity as separate
 * calls, and flushes explicitly.
 */
package http2;

import java.io.IOException;

public interface HttpServerConnection extends Connection2 {

    HttpRequest receiveRequest() throws HttpException2, IOException;

    void receiveRequestEntity(
            EntityEnclosingRequest request)
            throws HttpException2, IOException;

    void flush() throws IOException;

    void sendResponseHeader(
            HttpResponse response)
            throws HttpException2, IOException;

    void sendResponseEntity(
            HttpResponse response)
            throws HttpException2, IOException;

}
