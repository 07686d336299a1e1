/*
 * The content type of a request body, sent as its Content-Type header.
 */
package http3;

public final class ContentType {
    public final String mimeType;

    public ContentType(String mimeType) {
        this.mimeType = mimeType;
    }
}
