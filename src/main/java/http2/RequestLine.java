/*
 * Read-only view of a request's method, URI and protocol version.
 */
package http2;

public interface RequestLine {

    ProtocolVersion getProtocolVersion();

    String getMethod();

    String getUri();

}
