/*
 * Common header access shared by requests and responses: adding, appending, replacing and querying
 * headers by name. It covers single, first, all or iterated matches, plus the protocol version.
 */
package http2;

public interface HttpMessage {

    ProtocolVersion getProtocolVersion();

    void addHeader(
            String name,
            String value);

    boolean containsHeader(
            String name);

    HeaderElement getFirstHeader(
            String name);

    HeaderElement[] getHeaders(
            String name);

    HeaderElementIterator headerIterator(
            String name);

    void appendHeader(
            HeaderElement header);

    void setHeaders(HeaderElement[] headers);

    void setHeader(String key, String value);

}
