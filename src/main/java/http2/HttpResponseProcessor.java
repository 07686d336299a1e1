/*
 * Post-processes a response, with access to the shared HttpContext.
 */
package http2;

import java.io.IOException;

import httpprotocol.HttpContext;

public interface HttpResponseProcessor {

    void process(
            HttpResponse response,
            HttpContext context)
            throws HttpException2, IOException;

}
