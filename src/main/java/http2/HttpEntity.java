/*
 * Describes a message body: its length, its chunking, its content type and encoding headers, and
 * whether it can be read more than once. It gives access either as a stream or by writing to an
 * OutputStream.
 */
package http2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface HttpEntity {

    long getContentLength();

    boolean isChunked();

    HeaderElement getContentEncoding();

    boolean isRepeatable();

    InputStream getContent()
            throws IOException, UnsupportedOperationException;

    HeaderElement getContentType();

    void writeTo(
            OutputStream outstream)
            throws IOException;

}
