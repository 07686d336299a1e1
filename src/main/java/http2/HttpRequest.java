/*
 * Request view that adds the request line, target parts and a timeout.
 */
package http2;

public interface HttpRequest extends HttpMessage {

    RequestLine getRequestLine();

    String getHost();

    int getPort();

    String getScheme();

    String getPath();

    String getQuery();

    int getTimeout();

}
