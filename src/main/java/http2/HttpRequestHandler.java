/*
 * Handles one request, with access to the shared HttpContext.
 */
package http2;

import java.io.IOException;

import httpprotocol.HttpContext;

public interface HttpRequestHandler {

    void handle(
            HttpRequest request,
            HttpContext context)
            throws HttpException2, IOException;

}
