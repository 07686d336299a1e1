/*
 * Read-only view of a response's protocol version, status code and reason.
 */
package http2;

public interface StatusLine {

    ProtocolVersion getProtocolVersion();

    int getStatusCode();

    String getReasonPhrase();

}
